// Small working replacement for the Baidu search SDK's place suggestions: it searches the place list
// stubs/data/places.csv (name,address,city,lat,lng) by keyword and city and answers on the main thread.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || option.keyword == null || option.keyword.isEmpty()) return false;
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        // Matches come from the bundled place list, not the SDK's online search: a row's name must
        // contain the keyword, its city must equal any given city, and rows with fewer than five
        // fields are skipped.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                SuggestionSearch.class.getResourceAsStream("/places.csv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] f = line.split(",");
                if (f.length < 5 || !f[0].contains(option.keyword)) continue;
                if (option.city != null && !option.city.isEmpty() && !f[2].equals(option.city)) continue;
                found.add(new SuggestionResult.SuggestionInfo(f[0], f[1], f[2],
                        new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]))));
            }
        } catch (IOException e) {
            return false;
        }
        final SuggestionResult result = new SuggestionResult(found);
        handler.post(() -> {
            if (listener != null) listener.onGetSuggestionResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
