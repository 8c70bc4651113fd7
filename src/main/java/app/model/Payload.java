/*
 * Pairs raw bytes with a DownloadInfo body, and with a ModuleInfo header only through the
 * three-argument constructor; the two-argument one leaves header null.
 */
package app.model;

public class Payload {
    public DownloadInfo body;
    public byte[] data;

    public Payload(DownloadInfo info, byte[] data) {
        this.body = info;
        this.data = data;
    }

    public ModuleInfo header;

    public Payload(ModuleInfo header, DownloadInfo body, byte[] data) {
        this.header = header;
        this.body = body;
        this.data = data;
    }

    public ModuleInfo getHeader() {
        return header;
    }
}
