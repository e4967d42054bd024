// Stand-in for part of the cn.veltelio deep-link SDK (not served): one marketing window from the
// SDK's server: its key (k) and style (sy).
package cn.veltelio.common.domain.response;

public class Marketing {

    public String k;
    private String sy;

    public String getSy() {
        return sy;
    }
}
