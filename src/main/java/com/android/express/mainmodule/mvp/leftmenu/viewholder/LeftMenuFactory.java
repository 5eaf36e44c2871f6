/*
 * Binds drawer rows from MenuTopResponse items; before it passes a click on, it records the tapped
 * name in CommonUtils.menuName for later screens.
 */
package com.android.express.mainmodule.mvp.leftmenu.viewholder;

import android.content.Context;
import com.android.express.common.BaseRcViewHolderFactory;
import com.android.express.mainmodule.commonutils.CommonUtils;
import com.android.express.mainmodule.event.OnItemClickListener;
import com.android.express.mainmodule.mvp.main.model.MenuTopResponse;

public class LeftMenuFactory extends BaseRcViewHolderFactory {

    public LeftMenuFactory(Context context, OnItemClickListener listener) {
        super((id, name) -> {
            CommonUtils.menuName = name;
            listener.onItemClick(id, name);
        });
    }

    @Override
    protected String[] idAndText(Object item) {
        // The items must be MenuTopResponse, or the cast throws ClassCastException.
        MenuTopResponse menu = (MenuTopResponse) item;
        return new String[]{menu.getId(), menu.getName()};
    }
}
