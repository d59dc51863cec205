/*
 * Opens app screens from route strings. It splits off the scheme before the first colon and, for
 * native routes, builds an explicit Intent from the rest.
 */
package com.ralrotra.soccer_android.Utils

import android.content.Context
import android.content.Intent

object RouterUtils {
    fun gotoPage(context: Context,route:String){

        val strings = getProtocol(context,route)

        when(strings.get(0)){
            "wx"->{

            }
            "native"->{
                // route form: native:<activity class>?key=value&key=value
                var r=strings.get(1)
                // For example, native:a.B?x=1&y=2 gives class a.B and the extras x="1" and y="2";
                // every extra is a String.
                val class1=r.split("?")
                val intent = Intent()
                if(class1.size>1){
                    val b = class1.get(1).split("&")
                    b.forEach {
                        val t=it.split("=")
                        intent.putExtra(t.get(0),t.get(1))
                    }
                }
                // The class name must be fully qualified, and it is resolved inside this app's
                // package.
                intent.setClassName("com.ralrotra.soccer_android",class1.get(0))
                context.startActivity(intent)


            }
        }

    }

    fun getProtocol(context: Context,route:String):List<String>{
        // limit = 2 keeps any later colons in the second part; a route without a colon yields a
        // one-element list.
        val strings = route.split(":", limit = 2)
        return strings
    }
}
