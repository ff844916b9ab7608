// Stand-in for a protobuf-lite message type held in PageIndex's alias list.
package app.calc;

public final class PageAlias {
}
