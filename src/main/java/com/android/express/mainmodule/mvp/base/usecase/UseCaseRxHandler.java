/*
 * Holds one Retrofit client for the news server and runs its requests off the main thread,
 * delivering results back on it. A caller builds an Observable from api and passes it to execute
 * with success and error callbacks. Gson parses the JSON lists, while getDetail returns the raw
 * body.
 */
package com.android.express.mainmodule.mvp.base.usecase;

import com.android.express.mainmodule.commonutils.Constants;
import com.android.express.mainmodule.mvp.listdetail.model.DetailResponse;
import com.android.express.mainmodule.mvp.main.model.MenuTopResponse;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.*;

public class UseCaseRxHandler {

    public interface NewsApi {
        @GET("menu/{id}")
        Observable<ArrayList<MenuTopResponse>> getMenu(@Path("id") String menuId);

        /**
         * getList and getDetail share one URL pattern, and kind picks the server path:
         * getList("items", "11") requests baseUrl plus items/11.
         */
        @GET("{kind}/{id}")
        Observable<ArrayList<DetailResponse>> getList(@Path("kind") String kind, @Path("id") String id);

        @GET("{kind}/{id}")
        Observable<ResponseBody> getDetail(@Path("kind") String kind, @Path("id") String id);
    }

    private static final UseCaseRxHandler instance = new UseCaseRxHandler();

    public final NewsApi api = new Retrofit.Builder().baseUrl(Constants.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(NewsApi.class);

    public static UseCaseRxHandler getInstance() { return instance; }

    public <T> void execute(Observable<T> request, Consumer<T> onSuccess, Consumer<Throwable> onError) {
        // subscribeOn(io) makes the network call on a background thread, and observeOn(mainThread)
        // lets both callbacks touch views; an error of any kind goes to onError.
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError);
    }
}
