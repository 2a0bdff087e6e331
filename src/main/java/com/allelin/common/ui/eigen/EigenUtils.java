/*
 * Splits a colon-separated card token and copies pieces of it into an EigenCardInfo holder whose
 * getters, setters, equals and toString come from Lombok's @Data. The full token is kept alongside
 * the parsed parts.
 */
package com.allelin.common.ui.eigen;

import lombok.Data;

public class EigenUtils {

    /**
     * Needs at least six fields. Field 2 must have four or more characters: the first two become
     * expiryMonth and the next two expiryYear. Field 4 is copied as cardType. Field 5 starts with
     * a two-digit length followed by four digits, so "161234" gives cardLength 16 and
     * lastFourDigits "1234". Fewer fields or shorter pieces throw index exceptions, and a
     * non-numeric length throws NumberFormatException.
     */
    public static EigenCardInfo getEigenCardInfo(String eigenToken) {
        String[] eigenCardInfoArray = eigenToken.split(":");
        EigenUtils.EigenCardInfo cardInfo = new EigenUtils.EigenCardInfo();
        cardInfo.setExpiryMonth(eigenCardInfoArray[2].substring(0, 2));
        cardInfo.setExpiryYear(eigenCardInfoArray[2].substring(2, 4));
        cardInfo.setCardType(eigenCardInfoArray[4]);
        cardInfo.setLastFourDigits(eigenCardInfoArray[5].substring(2, 6));
        cardInfo.setCardLength(Integer.valueOf(eigenCardInfoArray[5].substring(0, 2)));
        cardInfo.setToken(eigenToken);
        return cardInfo;
    }

    @Data
    public static class EigenCardInfo {
        private String expiryMonth;
        private String expiryYear;
        private String cardType;
        private String lastFourDigits;
        private int cardLength;
        private String token;
    }
}
