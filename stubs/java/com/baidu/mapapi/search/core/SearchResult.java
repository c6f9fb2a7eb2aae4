/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs its native map
 * renderer and Baidu's search servers. Own code, written from how the app calls it.
 */
package com.baidu.mapapi.search.core;

/** Base of every search answer: error tells whether anything was found. */
public class SearchResult {

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
