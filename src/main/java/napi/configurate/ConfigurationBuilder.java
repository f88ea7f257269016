/*
 * Declares a single factory method, build, that produces a Configuration.
 */
package napi.configurate;

public interface ConfigurationBuilder {

    Configuration build();

}
