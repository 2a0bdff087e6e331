/*
 * Stand-in for the Picasso copy shaded into the flyer SDK, com.fenrolor.picasso.RequestCreator
 * (no registry serves it): hands on to Picasso 2.8's RequestCreator.
 */
package com.fenrolor.picasso;

public class RequestCreator {

    private final Picasso picasso;
    private final com.squareup.picasso.RequestCreator delegate;

    RequestCreator(Picasso picasso, com.squareup.picasso.RequestCreator delegate) {
        this.picasso = picasso;
        this.delegate = delegate;
    }

    public void into(Target target) {
        delegate.into(picasso.adapterFor(target));
    }
}
