/*
 * Callback that hands a picked Date back to its listener.
 */
package com.velvadex.zmhq.listener;

import java.util.Date;

public interface DateSelect {

    void OnDateSelect(Date date);

}
