/*
 * Holds an id, a current balance as a double and a list of eligible rewards, with an empty
 * constructor for filling through the setters and one that sets all three at once. It does not
 * implement Serializable, and the list is stored and returned as the same reference.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

import java.util.ArrayList;

public class SFStanding {

    private String id;
    private double currentBalance;
    private ArrayList<SFAlohaReward> eligibleRewards;

    public SFStanding(){

    }

    public SFStanding(String id, double currentBalance, ArrayList<SFAlohaReward> eligibleRewards) {
        this.id = id;
        this.currentBalance = currentBalance;
        this.eligibleRewards = eligibleRewards;
    }

    public String getId() {
        return id;
    }

    public double getCurrentBalance() {
        return currentBalance;
    }

    public ArrayList<SFAlohaReward> getEligibleRewards() {
        return eligibleRewards;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCurrentBalance(double currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setEligibleRewards(ArrayList<SFAlohaReward> eligibleRewards) {
        this.eligibleRewards = eligibleRewards;
    }
}
