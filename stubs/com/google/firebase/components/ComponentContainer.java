// Stand-in for Firebase's ComponentContainer: hands out the components it holds by type.
package com.google.firebase.components;

public interface ComponentContainer {
    Object get(Class<?> type);
}
