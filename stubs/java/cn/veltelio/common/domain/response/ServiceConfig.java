// Stand-in for part of the cn.veltelio deep-link SDK (not served): the service settings from the
// SDK's server: deep-link validity (dpt), crash service switch (ce), class white list (jcn), float
// view colours (abas), share platforms (sp), send strategy (st) and refresh intervals (dynpt).
package cn.veltelio.common.domain.response;

import java.util.List;

public class ServiceConfig {

    public static class FloatViewStyle {
        public String bc;
        public String tc;
    }

    public static class DynamicPeriod {
        public long u_id;
        public long c_id;
    }

    public long dpt;
    public boolean ce;
    public List<String> jcn;
    public FloatViewStyle abas;
    public DynamicPeriod dynpt;
    private String sp;
    private int st;

    public String getSp() {
        return sp;
    }

    public int getSt() {
        return st;
    }
}
