// Stand-in for the maker's sign-in library: AddressOperater, the platform's base address (root of
// the server discovery, "${base}Base/WS/Service_Basic.asmx"). Here it is a setting pointing at the
// backend stand-in on this machine: SharedPreferences "cpbase_authentication" key "BaseAddress",
// else system property "cpbase.BaseAddress", else DEFAULT.
package com.zenreren.cpbase.authentication.base;

import android.content.Context;

public class AddressOperater {
    public static final String DEFAULT = "http://127.0.0.1:18090/";
    private final Context context;

    public AddressOperater(Context context) {
        this.context = context;
    }

    public String getBaseAddress() {
        return LoginOperate.setting(context, "BaseAddress", DEFAULT);
    }
}
