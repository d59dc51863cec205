/* Stand-in for the EnvironmentSwitcher library's ModuleBean (not served by Maven here): a module and the environments it can switch between. */
package com.zenbetec.environmentswitcher.bean;

import java.util.ArrayList;

public class ModuleBean {
    private final String name;
    private final String alias;
    private final ArrayList<EnvironmentBean> environments = new ArrayList<>();

    public ModuleBean(String name, String alias) {
        this.name = name;
        this.alias = alias;
    }

    /** The live list: EnvironmentSwitcher adds the module's environments to it. */
    public ArrayList<EnvironmentBean> getEnvironments() {
        return environments;
    }
}
