package base;

/**
 * Google Mobile Ads initialisation listener; nothing waits for the result.
 */
public final class AdsInitListener implements u4.b_2 {
    @Override
    public void a() {
    }
}
