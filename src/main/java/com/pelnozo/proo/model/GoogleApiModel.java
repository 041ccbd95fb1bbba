/*
 * Holds a status string and a list of GoogleModel results with plain accessors; toString prints
 * the status in quotes followed by the list's own rendering.
 */
package com.pelnozo.proo.model;

import java.util.List;

public class GoogleApiModel {

    private String status;
    private List<GoogleModel> results;

    public List<GoogleModel> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }

    public void setResults(List<GoogleModel> results) {
        this.results = results;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "GoogleApiModel{" +
                "status='" + status + '\'' +
                ", results=" + results +
                '}';
    }
}
