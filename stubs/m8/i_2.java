// Stand-in for Firebase Realtime Database (not available here): database URL parsing.
package m8;

import j8.l_2;
import java.net.URI;
import java.net.URISyntaxException;

public final class i_2 {
    private i_2() {
    }

    // Splits a database URL into the repo it names and the path after the host.
    public static e_2 d(String url) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            throw new e8.c_2("Invalid Firebase Database url specified: " + url);
        }
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (host == null || !("https".equals(scheme) || "http".equals(scheme))) {
            throw new e8.c_2("Invalid Firebase Database url specified: " + url);
        }
        String namespace = host.split("\\.")[0];
        RepoInfo info = new RepoInfo(host.toLowerCase(), namespace, "https".equals(scheme));
        return new e_2(info, new l_2(uri.getPath() == null ? "" : uri.getPath()));
    }
}
