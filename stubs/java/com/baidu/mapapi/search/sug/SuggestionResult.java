// Stand-in for the Baidu search SDK's suggestion result (the SDK is not served).
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Unlike the SDK's result, this stub carries no error field, so a query cannot report failure
 * through it.
 */
public class SuggestionResult {
    private final List<SuggestionInfo> suggestions;

    SuggestionResult(List<SuggestionInfo> suggestions) {
        this.suggestions = suggestions;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    public static class SuggestionInfo {
        private final String key;
        private final String address;
        private final String city;
        private final LatLng pt;

        SuggestionInfo(String key, String address, String city, LatLng pt) {
            this.key = key;
            this.address = address;
            this.city = city;
            this.pt = pt;
        }

        public String getKey() {
            return key;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public LatLng getPt() {
            return pt;
        }
    }
}
