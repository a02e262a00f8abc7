/*
 * Mutable holders with no checks: every field keeps whatever its setter last received and starts
 * at zero or false, so a Circle whose radius was never set has radius 0.
 */
package com.renmetix.newsapp.custom.wheelview;

/**
 * The shapes WheelView draws: a circle (centre and radius) and an arc (a wedge of the wheel).
 */
public class WheelViewModel {

    public static class Circle {
        private float cx;
        private float cy;
        private float radius;

        public float getCx() {
            return cx;
        }

        public void setCx(float cx) {
            this.cx = cx;
        }

        public float getCy() {
            return cy;
        }

        public void setCy(float cy) {
            this.cy = cy;
        }

        public float getRadius() {
            return radius;
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }
    }

    /**
     * An arc is given by where it starts and how far it sweeps, so it ends at startAngle plus
     * sweepAngle; a start of 30 with a sweep of 90 ends at 120.
     */
    public static class Arc {
        private boolean selected;
        private float startAngle;
        private float sweepAngle;

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public float getStartAngle() {
            return startAngle;
        }

        public void setStartAngle(float startAngle) {
            this.startAngle = startAngle;
        }

        public float getSweepAngle() {
            return sweepAngle;
        }

        public void setSweepAngle(float sweepAngle) {
            this.sweepAngle = sweepAngle;
        }
    }
}
