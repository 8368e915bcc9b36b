// Stand-in for Google Mobile Ads (not available here): the request builder; d = test device ids.
package w4;

import java.util.ArrayList;
import java.util.List;

public class j2_2 {
    public final List<String> d = new ArrayList<>();
}
