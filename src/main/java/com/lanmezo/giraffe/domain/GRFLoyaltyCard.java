/*
 * Display model for one loyalty card cell, read by the card adapter through the AccesoryCell
 * getters. It holds four text slots (under, subtitle, title, body) and a color for each, plus a
 * content color and a frame color. Presets fill these in groups: setColors and initDefault apply a
 * filled palette, setEmptyColors applies a light palette, the initCard methods add placeholder
 * texts with the light palette, and setCardColor applies the filled palette with a caller-chosen
 * frame color. Colors are '#'-prefixed hex strings, some with eight digits and some with six.
 */
package com.lanmezo.giraffe.domain;

import com.lanmezo.giraffe.ui.adapter.GRFLoyaltyCardAdapter;

public class GRFLoyaltyCard implements GRFLoyaltyCardAdapter.AccesoryCell {

    /**
     * Package-private fields; each stays null until a setter or preset assigns it.
     */
    String textUnder, textSubtitle, textTitle, textBody;
    String colorUnder,colorSubtitle,colorTitle,colorBody, colorContent,colorFrame1;


    /**
     * Sets the four texts and the frame color only, so the other five colors keep their earlier
     * values and must come from a preset or a setter.
     */
    public void setTexts(String textUnder, String textSubtitle, String textTitle, String textBody, String colorFrame1 ) {
        this.textUnder = textUnder;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
        this.textBody = textBody;
        this.colorFrame1 = colorFrame1;
    }
    /**
     * Assigns exactly the same values as initDefault.
     */
    public void setColors( ) {
        this.colorUnder = "#11000000";
        this.colorSubtitle = "#FFFFFFFF";
        this.colorTitle="#FFFFFFFF";
        this.colorBody = "#FFFFFFFF";
        this.colorContent = "#00FFFFFF";
        this.colorFrame1 = "#769f63";
    }
    /**
     * Light palette: subtitle, title and under share one color, body differs, and content and
     * frame use the same value.
     */
    public void setEmptyColors( ) {
        this.colorUnder = "#F1E4DE";
        this.colorSubtitle = "#F1E4DE";
        this.colorTitle="#F1E4DE";
        this.colorBody = "#000000";
        this.colorContent = "#FFFFFF";
        this.colorFrame1 = "#FFFFFF";
    }
    public void initDefault(){
        this.colorUnder = "#11000000";
        this.colorSubtitle = "#FFFFFFFF";
        this.colorTitle="#FFFFFFFF";
        this.colorBody = "#FFFFFFFF";
        this.colorContent = "#00FFFFFF";
        this.colorFrame1 = "#769f63";
    }

    /**
     * Sets texts only; every color is left as it was.
     */
    public void initText(String textUnder, String textSubtitle, String textTitle,String textBody){
        this.textUnder = textUnder;
        this.textSubtitle = textSubtitle;
        this.textTitle= textTitle;
        this.textBody = textBody;
    }

    /**
     * Gives under CLAIM, subtitle TICKET, title ONE, body Tap to claim; initCard3 differs by using
     * STAMP as subtitle.
     */
    public void initCard1(){
        this.initText("CLAIM","TICKET","ONE","Tap to claim");
        this.setEmptyColors();
    }

    public void initCard2(){
        this.initText("CLAIM","TICKET","TWO","Tap to claim");
        this.setEmptyColors();
    }

    public void initCard3(){
        this.initText("CLAIM","STAMP","THREE","Tap to claim");
        this.setEmptyColors();
    }

    /**
     * Arguments run body, then under, the reverse of initText; subtitle and title texts are left
     * unchanged.
     */
    public void setCardColor(String textBody, String textUnder, String color){
        this.colorUnder = "#11000000";
        this.colorSubtitle = "#FFFFFFFF";
        this.colorTitle="#FFFFFFFF";
        this.colorBody = "#FFFFFFFF";
        this.colorContent = "#00FFFFFF";

        this.colorFrame1 = color;
        this.textUnder = textUnder;
        this.textBody = textBody;
    }

    @Override
    public String getColorUnder() {
        return colorUnder;
    }

    @Override
    public String getTextUnder() {
        return textUnder;
    }

    @Override
    public String getColorSubTitle() {
        return colorSubtitle;
    }

    @Override
    public String getTextSubTitle() {
        return textSubtitle;
    }

    @Override
    public String getColorTitle() {
        return colorTitle;
    }

    @Override
    public String getTextTitle() {
        return textTitle;
    }

    @Override
    public String getColorBody() {
        return colorBody;
    }

    @Override
    public String getTextBody() {
        return textBody;
    }

    @Override
    public String getColorFrame1() {
        return colorFrame1;
    }

    @Override
    public String getColorContent() {
        return colorContent;
    }

    public void setColorUnder(String colorUnder) {
        this.colorUnder = colorUnder;
    }

    public void setTextUnder(String textUnder) {
        this.textUnder = textUnder;
    }

    public void setColorSubtitle(String colorSubtitle) {
        this.colorSubtitle = colorSubtitle;
    }

    public void setTextSubtitle(String textSubtitle) {
        this.textSubtitle = textSubtitle;
    }

    public void setColorTitle(String colorTitle) {
        this.colorTitle = colorTitle;
    }

    public void setTextTitle(String textTitle) {
        this.textTitle = textTitle;
    }

    public void setColorBody(String colorBody) {
        this.colorBody = colorBody;
    }

    public void setTextBody(String textBody) {
        this.textBody = textBody;
    }

    public void setColorFrame1(String colorFrame1) {
        this.colorFrame1 = colorFrame1;
    }

    public void setColorContent(String colorContent) {
        this.colorContent = colorContent;
    }
}
