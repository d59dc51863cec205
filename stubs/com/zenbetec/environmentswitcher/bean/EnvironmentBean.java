/*
 * Stand-in for the EnvironmentSwitcher library's EnvironmentBean (not served by Maven here): one named
 * server address of a module. Two beans are equal when name, url and alias match and they belong
 * to the same module.
 */
package com.zenbetec.environmentswitcher.bean;

import java.util.Objects;

public class EnvironmentBean {
    private final String name;
    private final String url;
    private final String alias;
    private final ModuleBean module;

    public EnvironmentBean(String name, String url, String alias, ModuleBean module) {
        this.name = name;
        this.url = url;
        this.alias = alias;
        this.module = module;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getAlias() {
        return alias;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EnvironmentBean)) {
            return false;
        }
        EnvironmentBean other = (EnvironmentBean) o;
        return Objects.equals(name, other.name) && Objects.equals(url, other.url)
                && Objects.equals(alias, other.alias) && module == other.module;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, url, alias);
    }
}
