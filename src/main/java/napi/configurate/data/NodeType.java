/*
 * Enumerates the four kinds a ConfigNode reports from getType.
 */
package napi.configurate.data;

public enum NodeType {
    SCALAR,
    LIST,
    OBJECT,
    NULL
}
