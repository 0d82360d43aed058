// Stand-in for the app's backend server, which can't be had: the newest app release
// (/api/app/version) and the package file it names, which the update dialog downloads.
package com.solmerel.memories.stubserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class SystemApi {

    private SystemApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;

        // AppVersionBean; versions are "a.b.c". androidUrl is this server's package file.
        s.openRoute("GET", "/api/app/version", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("androidVersion", store.androidVersion);
            o.addProperty("androidMinVersion", store.androidMinVersion);
            o.addProperty("androidUpdateContent", store.androidUpdateContent);
            o.addProperty("androidUrl", s.baseUrl() + "stub/apk?version=" + store.androidVersion);
            o.addProperty("androidShowUpdateHuawei", false);
            o.addProperty("androidShowManualUpdateHuawei", false);
            o.addProperty("iosVersion", store.androidVersion);
            o.addProperty("iosMinVersion", store.androidMinVersion);
            o.addProperty("iosUpdateContent", store.androidUpdateContent);
            return o;
        });
        // Not an app endpoint: the release's package (a zip naming its version), for the download.
        s.openRoute("GET", "/stub/apk", r -> {
            if (!store.androidVersion.equals(r.str("version"))) {
                throw AccountApi.fail("文件不存在");
            }
            return new StubServer.Raw("application/vnd.android.package-archive", apk(store.androidVersion));
        });
    }

    /** A zip holding the release's version name (what the stand-in release contains). */
    static byte[] apk(String version) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write(("Memories " + version + "\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
