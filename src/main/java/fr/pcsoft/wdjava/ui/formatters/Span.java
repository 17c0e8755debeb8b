/*
 * Holds start and end offsets, a position that starts at 0, and a FormatConfig fixed at
 * construction.
 */
package fr.pcsoft.wdjava.ui.formatters;

final class Span {
   int start;
   int end;
   int position;
   final FormatConfig config;

   public Span(FormatConfig config, int start, int end) {
      this.config = config;
      this.position = 0;
      this.start = 15;
      this.end = 0;
      this.start = start;
      this.end = end;
   }
}
