/* Stand-in for Meizu push's SubAliasStatus (not served by Maven here): the app's receiver takes it but reads nothing from it. */
package com.meizu.cloud.pushsdk.platform.message;

public class SubAliasStatus {
}
