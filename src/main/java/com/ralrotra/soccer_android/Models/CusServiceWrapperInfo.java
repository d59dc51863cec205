/*
 * Wraps one CusServiceInfo under the JSON key "customer_service"; the class does not extend
 * RealmObject, so Realm does not store it.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

public class CusServiceWrapperInfo {

    @SerializedName("customer_service")
    private CusServiceInfo customerService;

    public CusServiceInfo getCustomerService() {
        return customerService;
    }

    public void setCustomerService(CusServiceInfo customerService) {
        this.customerService = customerService;
    }
}
