// Stand-in for the Play services clock interface.
package app.measurement;

/**
 * Offers only a wall-clock reading, unlike Play services' Clock, which also gives elapsed realtime
 * and nano time.
 */
public interface Clock {
    long now();
}
