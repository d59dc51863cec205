/* Stand-in for Weex's InitConfig (not served by Maven here): an empty config, built with new InitConfig.Builder().build(). */
package com.taobao.weex;

public class InitConfig {
    private InitConfig() {
    }

    public static class Builder {
        public InitConfig build() {
            return new InitConfig();
        }
    }
}
