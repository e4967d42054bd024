// Stand-in for part of the cn.veltelio deep-link SDK (not served): the service settings answer.
package cn.veltelio.common.domain.response;

public class ServiceConfigResponse {

    private ServiceConfig data;

    public ServiceConfig getData() {
        return data;
    }
}
