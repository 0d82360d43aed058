// Stand-in for AndroidVideoCache (com.danikula:videocache:2.7.1), which is not served here: only the members
// this app calls. No local caching proxy is run: getProxyUrl hands back the original URL, so players stream
// straight from the source (the real library also returns the original URL when its proxy is unusable).
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
