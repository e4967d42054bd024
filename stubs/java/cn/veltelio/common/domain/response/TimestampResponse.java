// Stand-in for part of the cn.veltelio deep-link SDK (not served): the server time answer (ts).
package cn.veltelio.common.domain.response;

public class TimestampResponse {

    public static class Timestamp {
        public long ts;
    }

    private Timestamp data;

    public Timestamp getData() {
        return data;
    }
}
