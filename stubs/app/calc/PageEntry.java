// Stand-in for a protobuf-lite message type held in PageIndex's entry list.
package app.calc;

public final class PageEntry {
}
