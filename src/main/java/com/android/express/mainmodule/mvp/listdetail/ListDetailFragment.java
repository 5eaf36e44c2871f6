/*
 * Shows one section's items as a list: it fetches them by menu id, wraps each in ListDetailModel
 * and binds them through ListDetailFactory. Tapping a row opens DetailActivity for that item under
 * the same menu id. The view is returned empty, and its adapter arrives when the request ends.
 */
package com.android.express.mainmodule.mvp.listdetail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.Toast;
import com.android.express.common.adapter.BaseRcAdapter;
import com.android.express.mainmodule.R;
import com.android.express.mainmodule.commonutils.ScreenAction;
import com.android.express.mainmodule.mvp.base.usecase.UseCaseRxHandler;
import com.android.express.mainmodule.mvp.listdetail.model.ListDetailModel;
import com.android.express.mainmodule.mvp.listdetail.viewholder.ListDetailFactory;

public class ListDetailFragment extends Fragment {

    /**
     * The id travels in the arguments so that a fragment recreated by the framework can still read
     * it in onCreateView.
     */
    public static ListDetailFragment newInstance(String menuId) {
        ListDetailFragment fragment = new ListDetailFragment();
        Bundle args = new Bundle();
        args.putString("MENU_ID", menuId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String menuId = getArguments().getString("MENU_ID");
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        UseCaseRxHandler handler = UseCaseRxHandler.getInstance();
        // flatMapIterable splits the server list into single items, map wraps each one, and toList
        // gathers them again, so the adapter is set once with all rows; an empty response gives an
        // empty adapter. Any failure shows the connection toast and leaves the list with no
        // adapter.
        handler.execute(handler.api.getList("items", menuId).flatMapIterable(items -> items).map(ListDetailModel::new)
                        .toList().toObservable(),
                rows -> list.setAdapter(new BaseRcAdapter(rows, new ListDetailFactory(getContext(),
                        (newsId, title) -> ScreenAction.openNewsDetail(getContext(), newsId, menuId)))),
                e -> Toast.makeText(list.getContext(), R.string.check_connect_internet, Toast.LENGTH_SHORT).show());
        return list;
    }
}
