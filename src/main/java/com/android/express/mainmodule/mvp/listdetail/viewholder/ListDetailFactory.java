/*
 * Binds rows for ListDetailModel items, showing each news title and passing the item's id and
 * title to the click listener.
 */
package com.android.express.mainmodule.mvp.listdetail.viewholder;

import android.content.Context;
import com.android.express.common.BaseRcViewHolderFactory;
import com.android.express.mainmodule.event.OnItemClickListener;
import com.android.express.mainmodule.mvp.listdetail.model.*;

public class ListDetailFactory extends BaseRcViewHolderFactory {

    public ListDetailFactory(Context context, OnItemClickListener listener) { super(listener); }

    @Override
    protected String[] idAndText(Object item) {
        // Items must be ListDetailModel; a raw DetailResponse would fail this cast.
        DetailResponse news = ((ListDetailModel) item).getDetailResponse();
        return new String[]{news.getId(), news.getTitle()};
    }
}
