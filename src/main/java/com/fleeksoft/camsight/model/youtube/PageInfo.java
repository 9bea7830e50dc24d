/*
 * Gson model for the pageInfo block of a YouTube API list response, holding the total result count
 * and the count per page.
 */
package com.fleeksoft.camsight.model.youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageInfo {

    /**
     * Both counts are primitive ints, so a missing key reads as 0.
     */
    @SerializedName("totalResults")
    @Expose
    public int totalResults;

    @SerializedName("resultsPerPage")
    @Expose
    public int resultsPerPage;

    public int getTotalResults() {
        return totalResults;
    }

    public int getResultsPerPage() {
        return resultsPerPage;
    }
}
