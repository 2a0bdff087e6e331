/*
 * Wraps a possibly null reference and treats null as absent, offering null-checked access,
 * callbacks and mapping; every query reads the single value field, and equality and hashing depend
 * only on that value.
 */
package com.allelin.cart.optionals;

import java.util.NoSuchElementException;

@Deprecated
public class Optional<T> {

    private T value;

    public interface Function <T,R> {
        R apply(T input);
    }

    public interface Predicate<T> {
        void call(T response);
    }

    public interface DefaultCreator<T> {
        T create();
    }

    public interface Action{
        void call();
    }

    public static <T> Optional<T> nill() {
        return new Optional<>(null);
    }

    public Optional() {
        this.value = null;
    }

    public static <T> Optional<T> create(T value) {
        return new Optional<>(value);
    }

    public Optional(T value) {
        this.value = value;
    }

    public boolean isPresent() {
        return value != null;
    }

    public void ifPresentDo(Predicate<T> predicate){
        ifPresentDo(predicate, null);
    }

    /**
     * Runs predicate with the value when present, and otherwise runs elseAction if one is given,
     * so the one-argument form does nothing when the value is absent.
     */
    public void ifPresentDo(Predicate<T> predicate, Action elseAction){
        if(isPresent()){
            predicate.call(value);
        } else if(elseAction != null) {
            elseAction.call();
        }
    }

    public T get() {
        if(value == null){
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    /**
     * Returns an empty Optional when this one is empty, when function throws any Exception, or
     * when it returns null, since create treats null as absent; for example, mapping "abc" with
     * String::length gives an Optional of 3.
     */
    public <R> Optional<R> tryGet(Function<T, R> function) {
        if(isPresent()) {
            Optional<R> result;
            try {
                result = create(function.apply(value));
                return result;
            } catch (Exception e) {
                //fail gently
            }
        }
        return Optional.nill();
    }

    public T orNull(){
        return value;
    }

    public T orDefault(DefaultCreator<T> creator){
        if(isPresent()){
            return value;
        }
        return creator.create();
    }
    /**
     * Unlike the other orDefault, this one passes a present value through creator, and returns
     * defaultValue as it is without passing it through.
     */
    public <R> R orDefault(Function<T, R> creator, R defaultValue) {
        if(isPresent()) {
            return creator.apply(value);
        }
        return defaultValue;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof Optional;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof Optional)) return false;
        final Optional<?> other = (Optional<?>) o;
        // Asking other whether it accepts this keeps equals symmetric when a subclass overrides
        // canEqual to narrow comparisons.
        if (!other.canEqual(this)) return false;
        final Object thisValue = this.value;
        final Object otherValue = other.value;
        if (thisValue == null ? otherValue != null : !thisValue.equals(otherValue)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object thisValue = this.value;
        // An empty instance hashes to 1*59+43 = 102, and a value with hash h gives 59+h, so equal
        // values give equal hashes as equals requires.
        result = result * PRIME + (thisValue == null ? 43 : thisValue.hashCode());
        return result;
    }
}
