package app.filter3;

/**
 * The kinds of search filter that the filter screens list (BaseFilterFragment reads it as SearchFilter).
 * Each filter is a singleton INSTANCE grouped under the kind of input that shows it: Checkbox,
 * Ordering, InputButton, Toggle or Salary.
 */
public abstract class Status2 {

    public static abstract class Checkbox extends Status2 {
    }

    public static final class Industry extends Checkbox {

        public static final Industry INSTANCE = new Industry();
    }

    public static final class Experience extends Checkbox {

        public static final Experience INSTANCE = new Experience();
    }

    public static final class Education extends Checkbox {

        public static final Education INSTANCE = new Education();
    }

    public static abstract class Ordering extends Status2 {
    }

    public static final class Sort extends Ordering {

        public static final Sort INSTANCE = new Sort();
    }

    public static final class Time extends Ordering {

        public static final Time INSTANCE = new Time();
    }

    public static abstract class InputButton extends Status2 {
    }

    public static final class Address extends InputButton {

        public static final Address INSTANCE = new Address();
    }

    public static final class Keyword extends InputButton {

        public static final Keyword INSTANCE = new Keyword();
    }

    public static final class Specialization extends InputButton {

        public static final Specialization INSTANCE = new Specialization();
    }

    public static final class City extends InputButton {

        public static final City INSTANCE = new City();
    }

    /**
     * WorkingHours belongs under Checkbox, not Ordering or InputButton, so code that checks for Checkbox
     * also accepts WorkingHours.
     */
    public static final class WorkingHours extends Checkbox {

        public static final WorkingHours INSTANCE = new WorkingHours();
    }

    /**
     * NoAgencies counts as Toggle, even though it is declared before Toggle in this file.
     */
    public static final class NoAgencies extends Toggle {

        public static final NoAgencies INSTANCE = new NoAgencies();
    }

    public static abstract class Toggle extends Status2 {
    }

    public static final class RemoteWork extends Toggle {

        public static final RemoteWork INSTANCE = new RemoteWork();
    }

    public static final class PartTime extends Toggle {

        public static final PartTime INSTANCE = new PartTime();
    }

    public static final class WithSalary extends Toggle {

        public static final WithSalary INSTANCE = new WithSalary();
    }

    public static final class ForStudents extends Toggle {

        public static final ForStudents INSTANCE = new ForStudents();
    }

    public static final class NoResume extends Toggle {

        public static final NoResume INSTANCE = new NoResume();
    }

    /**
     * Schedule belongs under Checkbox and is declared among the Toggle states.
     */
    public static final class Schedule extends Checkbox {

        public static final Schedule INSTANCE = new Schedule();
    }

    /**
     * Accessible is a Toggle state, not a InputButton one.
     */
    public static final class Accessible extends Toggle {

        public static final Accessible INSTANCE = new Accessible();
    }

    public static abstract class Salary extends Status2 {
    }

    /**
     * SalaryFrom is the only state under Salary.
     */
    public static final class SalaryFrom extends Salary {

        public static final SalaryFrom INSTANCE = new SalaryFrom();
    }

    /**
     * WorkFormat and Employment both belong under Checkbox, so checks for Checkbox match them too.
     */
    public static final class WorkFormat extends Checkbox {

        public static final WorkFormat INSTANCE = new WorkFormat();
    }

    public static final class Employment extends Checkbox {

        public static final Employment INSTANCE = new Employment();
    }
}
