package com.lanmezo.sfnetworkinglib.networking.models;

import java.util.ArrayList;

/**
 * One page of the locations list, nearest first.
 */
public class SFLocationPageEntity {

    private ArrayList<SFBranchEntity> listBranches;

    public ArrayList<SFBranchEntity> getListBranches() {
        return listBranches;
    }
}
