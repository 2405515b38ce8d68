/*
 * Combines a plan's counters with its card and bonuses. The entity constructor reads only the
 * counters and the card id. The SFCard object and the bonus list are attached later with setters,
 * because the plan table stores neither of them. Serializable, so the whole plan, with card and
 * bonuses, can be passed between screens.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

import com.lanmezo.sfnetworkinglib.networking.models.SFPlanEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A plan of the user: the stamps and points collected on one card. Card and bonuses are set by the
 * callers, keyed by the plan id.
 */
public class SFPlan implements Serializable {

    private int id;
    /**
     * Only this id links the plan to a card row. The card object itself is kept out of the plan
     * table.
     */
    private int idCard;
    private int currentPoints;
    private int currentStamps;
    private int totalSpend;
    private int voucherLimit;
    /**
     * Null until setCard is called, including right after the entity constructor.
     */
    private SFCard card;
    /**
     * Null, not empty, until setBonuses is called, so callers must check before iterating.
     */
    private ArrayList<SFBonus> bonuses;

    public SFPlan() {}

    public SFPlan(SFPlanEntity sfPlanEntity) {
        this.id = sfPlanEntity.getId();
        // Requires the entity to carry a card. A plan without one throws NullPointerException
        // here.
        this.idCard = sfPlanEntity.getCard().getId();
        this.currentPoints = sfPlanEntity.getCurrentPoints();
        this.currentStamps = sfPlanEntity.getCurrentStamps();
        this.totalSpend = sfPlanEntity.getTotalSpend();
        // Named voucherLimit here but read from getVouchersLimit and stored in the table's
        // vouchers-limit column.
        this.voucherLimit = sfPlanEntity.getVouchersLimit();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdCard() {
        return idCard;
    }

    public void setIdCard(int idCard) {
        this.idCard = idCard;
    }

    public int getCurrentPoints() {
        return currentPoints;
    }

    public void setCurrentPoints(int currentPoints) {
        this.currentPoints = currentPoints;
    }

    public int getCurrentStamps() {
        return currentStamps;
    }

    public void setCurrentStamps(int currentStamps) {
        this.currentStamps = currentStamps;
    }

    public int getTotalSpend() {
        return totalSpend;
    }

    public void setTotalSpend(int totalSpend) {
        this.totalSpend = totalSpend;
    }

    public int getVoucherLimit() {
        return voucherLimit;
    }

    public void setVoucherLimit(int voucherLimit) {
        this.voucherLimit = voucherLimit;
    }

    public SFCard getCard() {
        return card;
    }

    public void setCard(SFCard card) {
        this.card = card;
    }

    public ArrayList<SFBonus> getBonuses() {
        return bonuses;
    }

    public void setBonuses(ArrayList<SFBonus> bonuses) {
        this.bonuses = bonuses;
    }
}
