/*
 * Appends digits to a shared string field; method2 also prints the result.
 */
package com.ralrotra.soccer_android.Utils;

public class TestClass {
    String value = "";


    public void method1() {
        synchronized (value) {
            value += "1";
        }
    }

    public void method2() {
        value += "2";
        System.out.print(value);
    }
}
