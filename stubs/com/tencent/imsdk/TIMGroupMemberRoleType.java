/* Stand-in for the Tencent IM SDK's TIMGroupMemberRoleType (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk;

/**
 * Role of a group member. The creator of a group is its Owner; users who join are Normal.
 */
public enum TIMGroupMemberRoleType {
    Owner,
    Admin,
    Normal
}
