/*
 * Loads the celebrity list from the local database on a worker thread. Only when that read yields
 * nothing does it fetch the list from the server with Retrofit, drop blocked queries with
 * filterCelebrityList, store what remains on another thread and return it. Results reach the
 * caller only through the listener's onFinished or onFailure, never as a return value.
 */
package com.fleeksoft.camsight.core.celebrity;

import android.util.Log;

import com.fleeksoft.camsight.App;
import com.fleeksoft.camsight.model.CelebrityModel;
import com.fleeksoft.camsight.networking.ApiUtils;
import com.fleeksoft.camsight.provider.AppContentProvider;
import com.fleeksoft.camsight.room.entity.Celebrity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class CelebrityInteractor implements CelebrityContract.GetCelebrityInteractor {
    @Override
    public void getCelebrityNameList(final onFinishedListener listener) {
        // The database read runs off the calling thread. When cached rows exist, onFinished is
        // called on this same worker thread, not on the caller's thread.
        Thread timer = new Thread() {
            public void run() {

                final List<Celebrity> localCelebrities = App.getDb()
                        .getCelebrityDao()
                        .getAllCelebrityList();


                // A null list and an empty list are treated alike: both fall through to the
                // network request.
                if (localCelebrities != null && localCelebrities.size() > 0) {
                    listener.onFinished(localCelebrities);
                } else {

                    Call<CelebrityModel> call = ApiUtils.getAPIService("9")
                            .getCelebratePhotos(AppContentProvider.getAppConfigModel().getFaceEffectsDeviceId());

                    call.enqueue(new Callback<CelebrityModel>() {
                        @Override
                        public void onResponse(Call<CelebrityModel> call, Response<CelebrityModel> response) {
                            if (response.isSuccessful()) {
                                CelebrityModel celebrityModel = response.body();

                                final List<Celebrity> filteredActorsList =
                                        filterCelebrityList(celebrityModel.getResults());

                                // Rows are inserted one at a time on a separate thread that is
                                // started but not awaited, so onFinished may run before the
                                // database holds them. Once the inserts finish, a later call finds
                                // the rows locally and skips the network.
                                Thread timer = new Thread() {
                                    public void run() {
                                        for (Celebrity celebrity : filteredActorsList) {
                                            App.getDb().getCelebrityDao().insertAllCelebrity(celebrity);
                                        }
                                    }
                                };
                                timer.start();

                                listener.onFinished(filteredActorsList);

                            } else {
                                // A response outside the 2xx range is wrapped in an HttpException,
                                // so the listener sees one failure path for both HTTP errors and
                                // transport errors.
                                listener.onFailure(new HttpException(response));
                            }
                        }

                        @Override
                        public void onFailure(Call<CelebrityModel> call, Throwable t) {
                            Log.d("TAG", "" + t.getMessage());
                            listener.onFailure(t);
                        }
                    });
                }
            }
        };
        timer.start();
    }

    /**
     * <p>
     * Drops celebrities whose query is in the filtered list
     *
     * @param actors list
     * @return list
     */
    final List<Celebrity> filterCelebrityList(List<Celebrity> actors) {
        // Builds a new list rather than editing the argument, and keeps input order. The match is
        // exact and case-sensitive through ArrayList.contains. For example, a query "Dog" is
        // dropped, while "dog" or a null query is kept.
        List<Celebrity> actorsList = new ArrayList<>();
        ArrayList<String> filteredList = new ArrayList<>(getFilteredElement());

        // Iterating over a copy leaves the caller's list untouched even while the result is being
        // built.
        for (Celebrity actor : new ArrayList<>(actors))
            if (!(filteredList.contains(actor.getQuery())))
                actorsList.add(actor);
        return actorsList;
    }

    /**
     * Returns a fresh list on each call, so a caller may change it without affecting later
     * filtering.
     */
    public ArrayList<String> getFilteredElement() {
        ArrayList<String> filteredWordsList = new ArrayList<>();
        filteredWordsList.add("Dog");
        filteredWordsList.add("Boobs");
        filteredWordsList.add("Sexy");
        filteredWordsList.add("Sunny Leone");
        filteredWordsList.add("Xxxtentacion");

        return filteredWordsList;
    }
}
