/*
 * Plain bean holding six image URL strings for a product banner, one per size or density variant
 * (small, medium, large, retina, retina M, retina L). Each getter returns its field as stored and
 * each setter overwrites it with no validation, so any variant can be null.
 */
package com.allelin.common.api.models.cart;

public class ProductBanner {
    private String retinaMUrl;
    private String retinaLUrl;
    private String mediumUrl;
    private String smallUrl;
    private String largeUrl;
    private String retinaUrl;

    public String getSmallUrl(){
        return smallUrl;
    }

    public void setSmallUrl(String smallUrl){
        this.smallUrl = smallUrl;
    }

    public String getMediumUrl(){
        return mediumUrl;
    }

    public void setMediumUrl(String mediumUrl){
        this.mediumUrl = mediumUrl;
    }

    public String getRetinaLUrl(){
        return retinaLUrl;
    }

    public void setRetinaLUrl(String retinaLUrl){
        this.retinaLUrl = retinaLUrl;
    }

    public String getRetinaMUrl(){
        return retinaMUrl;
    }

    public void setRetinaMUrl(String retinaMUrl){
        this.retinaMUrl = retinaMUrl;
    }

    public String getLargeUrl(){
        return largeUrl;
    }

    public void setLargeUrl(String largeUrl){
        this.largeUrl = largeUrl;
    }

    public String getRetinaUrl(){
        return retinaUrl;
    }

    public void setRetinaUrl(String retinaUrl){
        this.retinaUrl = retinaUrl;
    }
}
