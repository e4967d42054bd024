// Stand-in for part of the cn.veltelio deep-link SDK (not served): the marketing windows answer.
package cn.veltelio.common.domain.response;

import java.util.List;

public class MarketingResponse {

    private List<Marketing> data;

    public List<Marketing> getData() {
        return data;
    }
}
