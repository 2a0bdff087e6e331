/*
 * Stand-in for the vendored bot-defence SDK's missing HeaderBuilder. The SDK reaches its members
 * only through hidden names, which are not recovered here, so it has none.
 */
package app.config;

public final class HeaderBuilder {

    private HeaderBuilder() {
    }
}
