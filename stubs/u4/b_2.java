// Stand-in for Google Mobile Ads (not available here): the SDK initialisation listener.
package u4;

public interface b_2 {
    void a();
}
