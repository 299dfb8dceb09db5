// Stand-in for the OPPO instant-game router's callback (com.oplus.instant.router, not served by
// any registry): the router answers a request with a response (code, message, data).
package com.oplus.instant.router.callback;

import java.util.Map;

public abstract class Callback {
    public abstract void onResponse(Map<String, Object> request, Response response);

    public static class Response {
        private int code;
        private String msg = "";
        private Map<String, Object> data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public Map<String, Object> getData() {
            return data;
        }

        public void setData(Map<String, Object> data) {
            this.data = data;
        }
    }
}
