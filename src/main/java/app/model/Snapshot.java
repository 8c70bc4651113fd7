/*
 * Copies four integer limits from a SnapshotParams bundle into final fields when it is built.
 * Later changes to the bundle do not reach a Snapshot that already exists.
 */
package app.model;

public class Snapshot {

    public Snapshot(SnapshotParams builder, Token tokenizer) {
        // The pairing goes by this code, not by name: widthLimit takes writeTimeout, heightLimit
        // readTimeout, depthLimit connectTimeout and countLimit maxConnections.
        this.widthLimit = builder.writeTimeout;
        this.heightLimit = builder.readTimeout;
        this.depthLimit = builder.connectTimeout;
        this.countLimit = builder.maxConnections;
        long endTime = builder.endTime;
        long startTime = builder.startTime;
        int retryCount = builder.retryCount;
        int pollInterval = builder.pollInterval;
        int batchSize = builder.batchSize;
        int bufferSize = builder.bufferSize;
    }

    public final int widthLimit;
    public final int heightLimit;
    public final int depthLimit;
    public final int countLimit;


    /**
     * Mutable parameter bundle; of its fields, only the four copied above reach a Snapshot's
     * fields.
     */
    public static class SnapshotParams {
        public long startTime;
        public long endTime;
        public int readTimeout;
        public int writeTimeout;
        public int maxConnections;
        public int connectTimeout;
        public int retryCount;
        public int pollInterval;
        public int batchSize;
        public int bufferSize;
    }
}
