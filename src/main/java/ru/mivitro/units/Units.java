/*
 * Builds the app's catalogue of measurement units as static constants, with one nested BaseUnit
 * subclass per quantity: distance, area, angle, time, percent, pieces, effort, distributed force,
 * pressure, speed, weight, energy, temperature, acceleration and jerk. Each constant is created
 * while Units is class-initialized. Its constructor passes name and symbol string ids, group,
 * measuring system, converter and a count to BaseUnit. It then appends itself to its group's
 * static list and to the shared allUnits list, so both lists keep declaration order. Conversions
 * come from InternalConverterUnit, either built with a number or as anonymous subclasses that
 * override convertFromDefault and convertToDefault against a base unit of the group (degrees for
 * angles, Celsius for temperature). Callers read the catalogue through each group's getUnits, the
 * two filtering getUnits overloads and getAllUnits, none of which ever contains UnitUniversal.
 */
package ru.mivitro.units;

import android.content.Context;

import java.util.ArrayList;

/**
 * Holds every unit as a public static field and registers them by construction side effect. Static
 * initializers run top to bottom in textual order, so each constant below is created and
 * registered in exactly the order it is declared here.
 */
public class Units
{
    /**
     * Must stay above every unit constant in the text. Static fields initialize in textual order,
     * so if this list were declared after a constant, that constant's constructor would call add
     * on null and Units would fail to initialize.
     */
    private static ArrayList<BaseUnit> allUnits = new ArrayList<>();

    /**
     * Appends the given units to the shared list one by one, in iteration order, with no check for
     * units already present.
     */
    private static void AddRef(ArrayList<BaseUnit> units) {
        for (BaseUnit unit : units)
            Units.allUnits.add(unit);
    }

    //--------------------------------- Distance --------------------------------------
   public static UnitDistance Millimeter = new UnitDistance
           (R.string.name_unit_millimeter, R.string.unit_millimeter, new InternalConverterUnit(),
                   TypeUnit.ClassUnit.Metric, TypeUnit.TypeUnitDistance.Millimeter, 2);
   /**
    * Distance factors are expressed against millimetres: Millimeter above uses the no-argument
    * converter, and it is also the default index passed in UnitDistance.loadCurrentUnit. A
    * centimetre is 10 of them, and a metre below is 1000.
    */
   public static UnitDistance Centimeter = new UnitDistance
           (R.string.name_unit_centimeter, R.string.unit_centimeter, new InternalConverterUnit(10.0),
                   TypeUnit.ClassUnit.Metric, TypeUnit.TypeUnitDistance.Centimeter, 2);
   public static UnitDistance Meter = new UnitDistance
           (R.string.name_unit_meter, R.string.unit_meter, new InternalConverterUnit(1000.0),
                   TypeUnit.ClassUnit.Metric, TypeUnit.TypeUnitDistance.Meter, 4);

   /**
    * These four distances carry ClassUnit.Imperial, so getUnits(ClassUnit.Imperial) returns them.
    * That call also returns the Imperial units of other groups, all in declaration order.
    */
   public static UnitDistance Yard = new UnitDistance
           (R.string.name_unit_yard, R.string.unit_yard, new InternalConverterUnit(914.4002494483881),
                   TypeUnit.ClassUnit.Imperial, TypeUnit.TypeUnitDistance.Yard, 4);
   public static UnitDistance Foot = new UnitDistance
           (R.string.name_unit_foot, R.string.unit_foot, new InternalConverterUnit(304.7999902464003),
                   TypeUnit.ClassUnit.Imperial, TypeUnit.TypeUnitDistance.Foot, 4);
   public static UnitDistance Inch = new UnitDistance
           (R.string.name_unit_inch, R.string.unit_inch, new InternalConverterUnit(25.399999187200024),
                   TypeUnit.ClassUnit.Imperial, TypeUnit.TypeUnitDistance.Inch, 2);
   public static UnitDistance Mil = new UnitDistance
           (R.string.name_unit_mil, R.string.unit_mil, new InternalConverterUnit(0.025399986284007407),
                   TypeUnit.ClassUnit.Imperial, TypeUnit.TypeUnitDistance.Mil, 3);

    /**
     * Every group class in this file follows the same shape: a static per-group list, a typed enum
     * field, a registering constructor, getAbstractType returning the enum's index(), and a
     * loadCurrentUnit that names the group's default.
     */
    public static class UnitDistance extends BaseUnit {
        /**
         * Created when UnitDistance is first initialized, which happens before its first
         * constructor body runs, so the first add here never sees null.
         */
        private static ArrayList<BaseUnit> units = new ArrayList<>();

        private TypeUnit.TypeUnitDistance typeUnit;

        /**
         * Package-private, so only code in this package can create units. Each call appends to
         * both lists with no duplicate check, so constructing an extra instance of an existing
         * unit makes it appear twice in getUnits and getAllUnits.
         */
        UnitDistance(int nameId, int unitId, InternalConverterUnit converter, TypeUnit.ClassUnit classUnit,
                     TypeUnit.TypeUnitDistance type, int count) {
            super(nameId, unitId, TypeUnit.GroupType.Distance, classUnit, converter, count);

            this.typeUnit = type;
            units.add(this);
            Units.allUnits.add(this);
        }

        /**
         * Supplies the typed enum's index() to BaseUnit as a plain int, so BaseUnit can handle
         * every group without knowing the group's enum.
         */
        @Override
        protected int getAbstractType() { return typeUnit.index(); }

        @Override
        public BaseUnit loadCurrentUnit(String key, Context context) {
             // Delegates to BaseUnit's overload with this group's list and the Millimeter index as
             // defaultUnitType. Only units of this group are candidates for the result.
             return loadCurrentUnit(key, context, getUnits(), TypeUnit.TypeUnitDistance.Millimeter.index());
         }

        /**
         * Returns the live static list, not a copy. Adding or removing through it changes the
         * group's contents for every caller, although allUnits is unaffected.
         */
        public static ArrayList<BaseUnit> getUnits() {
            return units;
        }

        public TypeUnit.TypeUnitDistance getTypeUnit() { return typeUnit; }
    }

    //---------------------------------------------------------------------------------

    //--------------------------------- Areas --------------------------------------
    public static UnitArea SquareMeter = new UnitArea
            (R.string.name_unit_square_meter, R.string.unit_square_meter, new InternalConverterUnit(),
                    TypeUnit.ClassUnit.Metric, TypeUnit.TypeUnitArea.SquareMeter,2);
    /**
     * Registered as Imperial against the SquareMeter base. SquareMeter is the no-argument
     * converter above and the default index in UnitArea.loadCurrentUnit.
     */
    public static UnitArea SquareFoot = new UnitArea
            (R.string.name_unit_square_foot, R.string.unit_square_foot, new InternalConverterUnit(0.09290312990644656),
                    TypeUnit.ClassUnit.Imperial, TypeUnit.TypeUnitArea.SquareFoot, 2);

    /**
     * Same pattern as UnitDistance, with GroupType.Area and the typed TypeUnitArea.
     */
    public static class UnitArea extends BaseUnit {
        private static ArrayList<BaseUnit> units = new ArrayList<>();
        private TypeUnit.TypeUnitArea typeUnit;

        UnitArea(int nameId, int unitId, InternalConverterUnit converter, TypeUnit.ClassUnit classUnit,
                TypeUnit.TypeUnitArea type, int count) {
            super(nameId, unitId, TypeUnit.GroupType.Area, classUnit, converter, count);

            this.typeUnit = type;
            units.add(this);
            Units.allUnits.add(this);
        }
        @Override
        protected int getAbstractType() { return typeUnit.index(); }

        @Override
        public BaseUnit loadCurrentUnit(String key, Context context) {
            // Passes the SquareMeter index as defaultUnitType along with this group's list.
            return loadCurrentUnit(key, context, getUnits(), TypeUnit.TypeUnitArea.SquareMeter.index());
        }
        public static ArrayList<BaseUnit> getUnits() {
            return units;
        }
        public TypeUnit.TypeUnitArea getTypeUnit() { return typeUnit; }
    }
    //---------------------------------------------------------------------------------

    //--------------------------------- Angle --------------------------------------
    public static UnitAngle Degrees = new UnitAngle
            (R.string.name_unit_degrees, R.string.unit_degrees, new InternalConverterUnit(),
                    TypeUnit.ClassUnit.Universal, TypeUnit.TypeUnitAngle.Degrees,4);
    /**
     * The overrides take the base value in degrees. For example, convertFromDefault(180) gives
     * 180·π/180 = π, and convertToDefault(π) gives back 180. The Degrees constant above uses the
     * no-argument converter and is the group default.
     */
    public static UnitAngle Radians = new UnitAngle
            (R.string.name_unit_radians, R.string.unit_radians, new InternalConverterUnit()
            {
                @Override
                public double convertFromDefault(double value) {
                    return (value * Math.PI) / 180;
                }

                @Override
                public double convertToDefault(double fromValue) {
                    return  (fromValue * 180)/ Math.PI;
                }
            }, TypeUnit.ClassUnit.Universal, TypeUnit.TypeUnitAngle.Radians,2);
    /**
     * Uses 200 gradians per 180 degrees, so convertFromDefault(90) = 90·200/180 = 100 and
     * convertToDefault(100) = 90. This is the only angle unit classed Metric; the others are
     * Universal.
     */
    public static UnitAngle Gradian = new UnitAngle
            (R.string.name_unit_gradian, R.string.unit_gradian, new InternalConverterUnit()
            {
                @Override
                public double convertFromDefault(double value) {
                    return value * 200 / 180;
                }

                @Override
                public double convertToDefault(double value) {
                    return (value * 180) / 200;
                }
            }, TypeUnit.ClassUnit.Metric, TypeUnit.TypeUnitAngle.Gradian,2);

    /**
     * Uses 60 minutes per degree, so 1.5 degrees converts to 90 and back to 1.5.
     */
    public static UnitAngle Arcminute = new UnitAngle
            (R.string.name_unit_arcminute, R.string.unit_arcminute, new InternalConverterUnit()
            {
                @Override
                public double convertFromDefault(double value) {
                    return  value * 60;
                }

                @Override
                public double convertToDefault(double value) {
                    return value / 60;
                }
            }, TypeUnit.ClassUnit.Universal, TypeUnit.TypeUnitAngle.Arcminute, 2);

    /**
     * Goes from degrees to radians, then scales by 1000.
     */
    public static UnitAngle Milliradian = new UnitAngle
            (R.string.name_unit_milliradian, R.string.unit_milliradian, new InternalConverterUnit()
            {
                @Override
                public double convertFromDefault(double value) {
                    // Trace: 1 degree gives 1·1000·π/180 ≈ 17.453 milliradians. Multiplying that
                    // by the constant in convertToDefault returns about 1 degree.
                    return value * 1000 * Math.PI / 180.0;
                }

                @Override
                public double convertToDefault(double value) {
                    // 180 / PI / 1000
                    return value * 0.057295779513082325;
                }
            }, TypeUnit.ClassUnit.Universal, TypeUnit.TypeUnitAngle.Milliradian, 2);


    /**
     * Uses 3600 seconds per degree, so 0.5 degrees gives 1800. The count of 0 differs from the
     * other angle units.
     */
    public static UnitAngle Arcsecond = new UnitAngle
            (R.string.name_unit_arcsecond, R.string.unit_arcsecond, new InternalConverterUnit()
            {
                @Override
                public double convertFromDefault(double value) {
                    return  value * 3600;
                }

                @Override
                public double convertToDefault(double value) {
                    return value / 3600;
                }
            }, TypeUnit.ClassUnit.Universal, TypeUnit.TypeUnitAngle.Arcsecond, 0);


    /**
     * Angle group. Its converters are anonymous subclasses rather than numeric factors, except for
     * Degrees, which is the base.
     */
    public static class UnitAngle extends BaseUnit {
        private static ArrayList<BaseUnit> units = new ArrayList<>();
        private TypeUnit.TypeUnitAngle typeUnit;

        UnitAngle(int nameId, int unitId, InternalConverterUnit converter, TypeUnit.ClassUnit classUnit,
                 TypeUnit.TypeUnitAngle type, int count) {
            super(nameId, unitId, TypeUnit.GroupType.Angle, classUnit, converter, count);

            this.typeUnit = type;
            units.add(this);
            Units.allUnits.add(this);
        }

        @Override
        protected int getAbstractType() { return typeUnit.index(); }

        @Override
        public BaseUnit loadCurrentUnit(String key, Context context) {
            // Degrees is the default index here, and it is also the base that the anonymous
            // converters above convert from and to.
            return loadCurrentUnit(key, context, getUnits(), TypeUnit.TypeUnitAngle.Degrees.index());
        }
        public static ArrayList<BaseUnit> getUnits() {
            return units;
        }
        public TypeUnit.TypeUnitAngle getTypeUnit() {
            return typeUnit;
        }
    }
    //---------------------------------------------------------------------------------

    //--------------------------------- Time --------------------------------------
    public static UnitTime Second = new UnitTime
            (R.string.name_unit_second, R.string.unit_second, new InternalConverterUnit(),
                    TypeUnit.TypeUnitTime.Second,2);
    /**
     * Time factors are in seconds: Second above has the no-argument converter, a minute is 60 and
     * an hour below is 3600.
     */
    public static UnitTime Minute = new UnitTime
            (R.string.name_unit_minute, R.string.unit_minute, new InternalConverterUnit(60.0),
                    TypeUnit.TypeUnitTime.Minute,2);
    public static UnitTime Hour = new UnitTime
            (R.string.name_unit_hour, R.string.unit_hour, new InternalConverterUnit(3600.0),
                    TypeUnit.TypeUnitTime.Hour,3);


    /**
     * Unlike the groups that take a ClassUnit argument, the constructor here has none and always
     * registers the unit as ClassUnit.Universal.
     */
    public static class UnitTime extends BaseUnit {
        private static ArrayList<BaseUnit> units = new ArrayList<>();
        private TypeUnit.TypeUnitTime typeUnit;

        UnitTime(int nameId, int unitId, InternalConverterUnit converter,
                  TypeUnit.TypeUnitTime type, int count) {
            // The measuring system is fixed here. Every time unit therefore appears in
            // getUnits(ClassUnit.Universal) and in no other class filter.
            super(nameId, unitId, TypeUnit.GroupType.Time,
                    TypeUnit.ClassUnit.Universal, converter, count);

            this.typeUnit = type;
            units.add(this);
            Units.allUnits.add(this);
        }
        @Override
        protected int getAbstractType() { return typeUnit.index(); }

        @Override
        public BaseUnit loadCurrentUnit(String key, Context context) {
            return loadCurrentUnit(key, context, getUnits(), TypeUnit.TypeUnitTime.Second.index());
        }
        public static ArrayList<BaseUnit> getUnits() {
            return units;
        }
        public TypeUnit.TypeUnitTime getTypeUnit() {
            return typeUnit;
        }
    }
    //---------------------------------------------------------------------------------

    //--------------------------------- Percents --------------------------------------
    public static UnitPercent Percent = new UnitPercent
            (R.string.name_unit_percent, R.string.unit_percent, new InternalConverterUnit(),
                    TypeUnit.TypeUnitPercent.Percent);

    /**
     * Holds the single Percent constant. The constructor fixes both ClassUnit.Universal and a
     * count of 1, so neither can be set by the caller.
     */
    public static class UnitPercent extends BaseUnit {
        private static ArrayList<BaseUnit> units = new ArrayList<>();
        private TypeUnit.TypeUnitPercent typeUnit;

        UnitPercent(int nameId, int unitId, InternalConverterUnit converter,
                 TypeUnit.TypeUnitPercent type) {
            // The count is hardcoded to 1 for every percent unit.
            super(nameId, unitId, TypeUnit.GroupType.Percents,
                    TypeUnit.ClassUnit.Universal, converter, 1);

            this.typeUnit = type;
            units.add(this);
            Units.allUnits.add(this);
        }
        @Override
        protected int getAbstractType() { return typeUnit.index(); }

        @Override
        public BaseUnit loadCurrentUnit(String key, Context context) {
            return loadCurrentUnit(key, context, getUnits(), TypeUnit.TypeUnitPercent.Percent.index());
        }
        public static ArrayList<BaseUnit> getUnits() {
            return units;
        }
        public TypeUnit.TypeUnitPercent getTypeUnit() {
            return typeUnit;
        }
    }
    //---------------------------------------------------------------------------------

    //--------------------------------- Pieces --------------------------------------
    public static UnitPieces Pieces = new UnitPieces
            (R.string.name_unit_pieces, R.string.unit_pieces, new InternalConverterUnit(),
                    TypeUnit.TypeUnitPieces.Pieces);

    /**
     * Holds the single Pieces constant. The constructor fixes ClassUnit.Universal and a count of
     * 0.
     */
    public static class UnitPieces extends BaseUnit {
        private static ArrayList<BaseUnit> units = new ArrayList<>();
        private TypeUnit.TypeUnitPieces typeUnit;

        UnitPieces(int nameId, int unitId, InternalConverterUnit converter,
                    TypeUnit.TypeUnitPieces type) {
            // The count is hardcoded to 0 for every pieces unit.
            super(nameId, unitId, TypeUnit.GroupType.Pieces,
                    TypeUnit.ClassUnit.Universal, converter, 0);

            this.typeUnit = type;
            units.add(this);
            Units.allUnits.add(this);
        }
        @Override
        protected int getAbstractType() { return typeUnit.index(); }

        @Override
        public BaseUnit loadCurrentUnit(String key, Context context) {
            return loadCurrentUnit(key, context, getUnits(), TypeUnit.TypeUnitPieces.Pieces.index());
        }
        public static ArrayList<BaseUnit> getUnits() {
            return units;
        }
        public TypeUnit.TypeUnitPieces getTypeUnit() {
            return typeUnit;
        }
    }
    //---------------------------------------------------------------------------------

    //--------------------------------- Universal --------------------------------------
    public static UnitUniversal UnitUniversal = new UnitUniversal (R.string.name_unit_count,
            R.string.unit_count, new InternalConverterUnit());

    /**
     * Unit for GroupType.None. Unlike every other group class here, it keeps no list and its
     * constructor registers nowhere, so getAllUnits and both filtering getUnits overloads never
     * return it.
     */
    public static class UnitUniversal extends BaseUnit {

        /**
         * Calls only super: nothing is added to allUnits or to any per-group list.
         */
        UnitUniversal(int nameId, int unitId, InternalConverterUnit converter) {
            super(nameId, unitId, TypeUnit.GroupType.None,
                    TypeUnit.ClassUnit.Universal, converter, 3);
        }

        @Override
        public BaseUnit loadCurrentUnit(String key, Context context) {
            // Passes an empty list and 0, but both are ignored by the override below.
            return loadCurrentUnit(key, context, new ArrayList<BaseUnit>(), 0);
        }
        @Override
        protected BaseUnit loadCurrentUnit (String key, Context context, ArrayList<BaseUnit> units,
        int defaultUnitType)
        {
            // Returns the static field named UnitUniversal, not a type. In an expression context,
            // Units.UnitUniversal resolves to the field, while the "new UnitUniversal" above
            // resolves to the class. Loading therefore always yields this single instance,
            // whatever key or context is given.
            return Units.UnitUniversal;
        }
        /**
         * Empty override: nothing is written, so the choice of this unit is never persisted under
         * the key.
         */
        @Override
        public void saveCurrentUnit(String key, Context context)
        {
        }
        /**
         * Returns 0 because this class has no typed enum.
         */
        @Override
        protected int getAbstractType() { return 0; }
    }
        //---------------------------------------------------------------------------------

    //--------------------------------- Effort --------------------------------------
    public static UnitEffort Newton = new UnitEffort
            (R.string.name_unit_newton, R.string.unit_newton, new InternalConverterUnit(),
                    TypeUnit.ClassUnit.Metric, TypeUnit.TypeUnitEffort.Newton, 2);
    /**
     * Effort factors are in newtons: Newton above has the no-argument converter and is the default
     * index in UnitEffort.loadCurrentUnit. One kilonewton is 1000 and the unit below is 1,000,000.
     */
    public static UnitEffort KiloNewton = new UnitEffort
            (R.string.name_unit_knewton, R.string.unit_knewton, new InternalConverterUnit(1000.0),
                    TypeUnit.ClassUnit.Metric, TypeUnit.TypeUnitEffort.Kilonewton, 2);
    public static UnitEffort MegoNewton = new UnitEffort
            (R.string.name_unit_mnewton, R.string.unit_mnewton, new InternalConverterUnit(1000000.0),
                    TypeUnit.ClassUnit.Metric, TypeUnit.TypeUnitEffort.Meganewton, 2);

    /**
     * The factor is GRAVITY_EARTH, so 1 unit is 9.80665 newtons. The field is declared further
     * down, but it is a static final double with a constant initializer, so it is a compile-time
     * constant. It is inlined here and already holds 9.80665 even though this initializer runs
     * before that declaration's line.
     */
    public static UnitEffort KilogramForce = new UnitEffort
            (R.string.name_unit_kilogramforce, R.string.unit_kilogramforce, new InternalConverterUnit(Units.GRAVITY_EARTH),
                    TypeUnit.ClassUnit.MKGSS, TypeUnit.TypeUnitEffort.Kilogramforce, 5);
    /**
     * Both overrides apply a factor of 1000 and g together. For example, convertToDefault(1) =
     * 1·1000·9.80665 = 9806.65 newtons, and convertFromDefault(9806.65) returns 1.
     */
    public static UnitEffort TonForce = new UnitEffort
            (R.string.name_unit_tonforce, R.string.unit_tonforce, new InternalConverterUnit()
            {
                @Override
                public double convertFromDefault(double value) {
                    return value / 1000 / GRAVITY_EARTH;
                }

                @Override
                public double convertToDefault(double fromValue) {
                    return  fromValue * 1000 * GRAVITY_EARTH;
                }
            }, TypeUnit.ClassUnit.MKGSS, TypeUnit.TypeUnitEffort.Tonforce, 6);

    /**
     * Effort group. Its defaults and list follow the same pattern as UnitDistance.
     */
    public static class UnitEffort extends BaseUnit {
        private static ArrayList<BaseUnit> units = new ArrayList<>();

        private TypeUnit.TypeUnitEffort typeUnit;

        UnitEffort(int nameId, int unitId, InternalConverterUnit converter, TypeUnit.ClassUnit classUnit,
                     TypeUnit.TypeUnitEffort type, int count) {
            super(nameId, unitId, TypeUnit.GroupType.Effort, classUnit, converter, count);

            this.typeUnit = type;
            units.add(this);
            Units.allUnits.add(this);
        }

        @Override
        protected int getAbstractType() { return typeUnit.index(); }

        @Override
        public BaseUnit loadCurrentUnit(String key, Context context) {
            return loadCurrentUnit(key, context, getUnits(), TypeUnit.TypeUnitEffort.Newton.index());
        }

        public static ArrayList<BaseUnit> getUnits() {
            return units;
        }

        public TypeUnit.TypeUnitEffort getTypeUnit() { return typeUnit; }
    }
    //---------------------------------------------------------------------------------

    //--------------------------------- DistributedForce --------------------------------------
    public static UnitDistributedForce NewtonPerMillimeter = new UnitDistributedForce
            (R.string.name_unit_newton_per_millimeter, R.string.unit_newton_per_millimeter, new InternalConverterUnit(),
                    TypeUnit.ClassUnit.Metric, TypeUnit.TypeDistributedForce.NewtonPerMillimeter, 2);
    /**
     * Distributed-force factors are in newtons per millimetre, the no-argument unit above and the
     * group default. The factor here is 1000.
     */
    public static UnitDistributedForce KiloNewtonPerMillimeter = new UnitDistributedForce
            (R.string.name_unit_kilonewton_per_millimeter, R.string.unit_kilonewton_per_millimeter,
                    new InternalConverterUnit(1000.0),
                    TypeUnit.ClassUnit.Metric, TypeUnit.TypeDistributedForce.KiloNewtonPerMillimeter, 3);
    /**
     * Uses the no-argument converter, the same factor as NewtonPerMillimeter, since 1 kN/m equals
     * 1000 N over 1000 mm, which is 1 N/mm.
     */
    public static UnitDistributedForce KiloNewtonPerMeter = new UnitDistributedForce
            (R.string.name_unit_kilonewton_per_meter, R.string.unit_kilonewton_per_meter,
                    new InternalConverterUnit(),
                    TypeUnit.ClassUnit.Metric, TypeUnit.TypeDistributedForce.KiloNewtonPerMeter, 2);
    /**
     * 9806.65 equals 1000·9.80665, the same product that TonForce computes, applied per
     * millimetre.
     */
    public static UnitDistributedForce TonPerMillimeter = new UnitDistributedForce
            (R.string.name_unit_ton_per_millimeter, R.string.unit_ton_per_millimeter,
                    new InternalConverterUnit(9806.65),
                    TypeUnit.ClassUnit.Metric, TypeUnit.TypeDistributedForce.TonPerMillimeter, 3);
    /**
     * One ton per metre works out to 1000·g newtons over 1000 mm, which is g N/mm, so the factor
     * is GRAVITY_EARTH.
     */
    public static UnitDistributedForce TonPerMeter = new UnitDistributedForce
            (R.string.name_unit_ton_per_meter, R.string.unit_ton_per_meter, new InternalConverterUnit(Units.GRAVITY_EARTH),
                    TypeUnit.ClassUnit.Metric, TypeUnit.TypeDistributedForce.TonPerMeter, 3);

    /**
     * Distributed-force group, whose default is NewtonPerMillimeter.
     */
    public static class UnitDistributedForce extends BaseUnit {
        private static ArrayList<BaseUnit> units = new ArrayList<>();

        private TypeUnit.TypeDistributedForce typeUnit;

        UnitDistributedForce(int nameId, int unitId, InternalConverterUnit converter, TypeUnit.ClassUnit classUnit,
                   TypeUnit.TypeDistributedForce type, int count) {
            super(nameId, unitId, TypeUnit.GroupType.DistributedForce, classUnit, converter, count);

            this.typeUnit = type;
            units.add(this);
            Units.allUnits.add(this);
        }

        @Override
        protected int getAbstractType() { return typeUnit.index(); }

        @Override
        public BaseUnit loadCurrentUnit(String key, Context context) {
            return loadCurrentUnit(key, context, getUnits(), TypeUnit.TypeDistributedForce.NewtonPerMillimeter.index());
        }

        public static ArrayList<BaseUnit> getUnits() {
            return units;
        }

        public TypeUnit.TypeDistributedForce getTypeUnit() { return typeUnit; }
    }
    //---------------------------------------------------------------------------------

    //--------------------------------- Pressure --------------------------------------
    public static UnitPressure Pascal = new UnitPressure
            (R.string.name_unit_pascal, R.string.unit_pascal, new InternalConverterUnit(),
                    TypeUnit.ClassUnit.Metric, TypeUnit.TypeUnitPressure.Pascal, 4);
    /**
     * Pressure factors are in pascals: Pascal above is the no-argument unit and the group default.
     * KiloPascal is 1000, MegaPascal below is 1,000,000, and the next one is 100.
     */
    public static UnitPressure KiloPascal = new UnitPressure
            (R.string.name_unit_kilopascal, R.string.unit_kilopascal, new InternalConverterUnit(1000.0),
                    TypeUnit.ClassUnit.Metric, TypeUnit.TypeUnitPressure.Kilopascal, 3);
    public static UnitPressure MegaPascal = new UnitPressure
            (R.string.name_unit_megapascal, R.string.unit_megapascal, new InternalConverterUnit(1000000.0),
                    TypeUnit.ClassUnit.Metric, TypeUnit.TypeUnitPressure.Megapascal, 2);
    public static UnitPressure GectaPascal = new UnitPressure
            (R.string.name_unit_gectapascal, R.string.unit_gectapascal, new InternalConverterUnit(100.0),
                    TypeUnit.ClassUnit.Metric, TypeUnit.TypeUnitPressure.Gectapascal, 2);
    /**
     * Shares MegaPascal's factor of 1,000,000, since 1 N/mm² equals 10⁶ N/m².
     */
    public static UnitPressure NewtonPerMillimeterSquare = new UnitPressure
            (R.string.name_unit_newton_per_millimeter_square,
                    R.string.unit_newton_per_millimeter_square, new InternalConverterUnit(1000000.0),
                    TypeUnit.ClassUnit.Metric, TypeUnit.TypeUnitPressure.NewtonPerMillimeterSquare,
                    2);
    /**
     * No-argument converter, so it converts identically to Pascal.
     */
    public static UnitPressure NewtonPerMeterSquare = new UnitPressure
            (R.string.name_unit_newton_per_meter_square,
                    R.string.unit_newton_per_meter_square, new InternalConverterUnit(),
                    TypeUnit.ClassUnit.Metric,
                    TypeUnit.TypeUnitPressure.NewtonPerMeterSquare, 2);

    /**
     * Force per square millimetre goes through g and 10⁶ mm² per m². For example,
     * convertToDefault(1) = 1·1,000,000·9.80665 = 9,806,650 Pa, and convertFromDefault divides by
     * both factors to return 1.
     */
    public static UnitPressure KilogramPerMillimeterSquare = new UnitPressure
            (R.string.name_unit_kilograms_force_per_millimeter_square,
                    R.string.unit_kilograms_force_per_millimeter_square,
                    new InternalConverterUnit()
    {
        @Override
        public double convertToDefault(double value) {
            return value * 1000000 * GRAVITY_EARTH;
        }

        @Override
        public double convertFromDefault(double fromValue) {
            return fromValue / 1000000 / GRAVITY_EARTH;
        }

    },
                    TypeUnit.ClassUnit.Metric, TypeUnit.TypeUnitPressure.KilogramPerMillimeterSquare, 2);

    /**
     * Uses 10⁴ cm² per m², so convertToDefault(1) = 98,066.5 Pa. The inverse divides by 10000 and
     * by g.
     */
    public static UnitPressure KilogramPerCentimeterSquare = new UnitPressure
            (R.string.name_unit_kilograms_force_per_centimeter_square,
                    R.string.unit_kilograms_force_per_centimeter_square,
                    new InternalConverterUnit()
                    {
                        @Override
                        public double convertToDefault(double value) {
                            return value * 10000 * GRAVITY_EARTH;
                        }

                        @Override
                        public double convertFromDefault(double fromValue) {
                            return fromValue / 10000 / GRAVITY_EARTH;
                        }
                    },
                    TypeUnit.ClassUnit.Metric, TypeUnit.TypeUnitPressure.KilogramPerCentimeterSquare, 2);
    /**
     * Per square metre no area scaling is needed, so the plain factor GRAVITY_EARTH suffices: 1
     * unit is 9.80665 Pa.
     */
    public static UnitPressure KilogramPerMeterSquare = new UnitPressure
            (R.string.name_unit_kilograms_force_per_meter_square,
                    R.string.unit_kilograms_force_per_meter_square, new InternalConverterUnit(Units.GRAVITY_EARTH),
                    TypeUnit.ClassUnit.Metric,
                    TypeUnit.TypeUnitPressure.KilogramPerMeterSquare, 2);

    /**
     * Both mercury units are registered under ClassUnit.MercuryUnits, which keeps them apart from
     * the Metric and Imperial filters.
     */
    public static UnitPressure MillimeterOfMercury = new UnitPressure
            (R.string.name_unit_millimeter_of_mercury,
                    R.string.unit_millimeter_of_mercury, new InternalConverterUnit(133.3224),
                    TypeUnit.ClassUnit.MercuryUnits, TypeUnit.TypeUnitPressure.MillimeterOfMercury, 2);
    public static UnitPressure InchOfMercury = new UnitPressure
            (R.string.name_unit_inch_of_mercury,
                    R.string.unit_inch_of_mercury, new InternalConverterUnit(3386.39),
                    TypeUnit.ClassUnit.MercuryUnits, TypeUnit.TypeUnitPressure.InchOfMercury, 2);

    /**
     * Bar is 100,000 Pa and MilliBar is 100 Pa. Both are classed Universal.
     */
    public static UnitPressure Bar = new UnitPressure
            (R.string.name_unit_bar, R.string.unit_bar, new InternalConverterUnit(100000.0),
                    TypeUnit.ClassUnit.Universal, TypeUnit.TypeUnitPressure.Bar, 6);
    public static UnitPressure MilliBar = new UnitPressure
            (R.string.name_unit_millibar, R.string.unit_millibar, new InternalConverterUnit(100.0),
                    TypeUnit.ClassUnit.Universal, TypeUnit.TypeUnitPressure.MilliBar, 1);

    /**
     * Pressure group, whose default is Pascal.
     */
    public static class UnitPressure extends BaseUnit {
        private static ArrayList<BaseUnit> units = new ArrayList<>();

        private TypeUnit.TypeUnitPressure typeUnit;

        UnitPressure(int nameId, int unitId, InternalConverterUnit converter, TypeUnit.ClassUnit classUnit,
                                TypeUnit.TypeUnitPressure type, int count) {
            super(nameId, unitId, TypeUnit.GroupType.Pressure, classUnit, converter, count);

            this.typeUnit = type;
            units.add(this);
            Units.allUnits.add(this);
        }

        @Override
        protected int getAbstractType() { return typeUnit.index(); }

        @Override
        public BaseUnit loadCurrentUnit(String key, Context context) {
            return loadCurrentUnit(key, context, getUnits(), TypeUnit.TypeUnitPressure.Pascal.index());
        }

        public static ArrayList<BaseUnit> getUnits() {
            return units;
        }

        public TypeUnit.TypeUnitPressure getTypeUnit() { return typeUnit; }

    }
    //---------------------------------------------------------------------------------

    //--------------------------------- Speed --------------------------------------
    public static UnitSpeed MillimetersPerSecond = new UnitSpeed
            (R.string.name_unit_millimeters_per_second,
                    R.string.unit_millimeters_per_second, new InternalConverterUnit(),
                    TypeUnit.ClassUnit.Metric, TypeUnit.TypeUnitSpeed.MillimetersPerSecond, 2);

    /**
     * Speed factors are in millimetres per second, the no-argument unit above and the group
     * default. One metre per second is 1000.
     */
    public static UnitSpeed MetersPerSecond = new UnitSpeed
            (R.string.name_unit_meters_per_second, R.string.unit_meters_per_second,
                    new InternalConverterUnit(1000.0),
                    TypeUnit.ClassUnit.Metric, TypeUnit.TypeUnitSpeed.MetersPerSecond, 1);
    /**
     * 1000 mm divided by 3600 s gives about 0.2778 mm/s per metre per hour.
     */
    public static UnitSpeed MeterPerHour = new UnitSpeed
            (R.string.name_unit_meter_per_hour, R.string.unit_meter_per_hour,
                    new InternalConverterUnit(1000.0 / 3600.0),
                    TypeUnit.ClassUnit.Metric, TypeUnit.TypeUnitSpeed.MeterPerHour, 1);
    /**
     * 1,000,000 mm divided by 3600 s gives about 277.78 mm/s per kilometre per hour.
     */
    public static UnitSpeed KilometersPerHour = new UnitSpeed
            (R.string.name_unit_kilometers_per_hour, R.string.unit_kilometers_per_hour,
                    new InternalConverterUnit(1000000.0 / 3600.0),
                    TypeUnit.ClassUnit.Metric, TypeUnit.TypeUnitSpeed.KilometersPerHour, 1);
    public static UnitSpeed MilesPerHour = new UnitSpeed(R.string.name_unit_miles_per_hour,
            R.string.unit_miles_per_hour, new InternalConverterUnit(447.0400000000804),
            TypeUnit.ClassUnit.Imperial, TypeUnit.TypeUnitSpeed.MilesPerHour, 2);
    public static UnitSpeed FootPerHour = new UnitSpeed(R.string.name_unit_foot_per_hour, R.string.unit_foot_per_hour,
            new InternalConverterUnit(0.0846666666667186),
            TypeUnit.ClassUnit.Imperial, TypeUnit.TypeUnitSpeed.FootPerHour, 2);
    public static UnitSpeed FootPerSecond = new UnitSpeed(R.string.name_unit_foot_per_second, R.string.unit_foot_per_second,
            new InternalConverterUnit(304.80000000001144),
            TypeUnit.ClassUnit.Imperial, TypeUnit.TypeUnitSpeed.FootPerSecond, 3);


    /**
     * Speed group, whose default is MillimetersPerSecond.
     */
    public static class UnitSpeed extends BaseUnit {
        private static ArrayList<BaseUnit> units = new ArrayList<>();

        private TypeUnit.TypeUnitSpeed typeUnit;

        UnitSpeed(int nameId, int unitId, InternalConverterUnit converter, TypeUnit.ClassUnit classUnit,
                                TypeUnit.TypeUnitSpeed type, int count) {
            super(nameId, unitId, TypeUnit.GroupType.Speed, classUnit, converter, count);

            this.typeUnit = type;
            units.add(this);
            Units.allUnits.add(this);
        }

        @Override
        protected int getAbstractType() { return typeUnit.index(); }

        @Override
        public BaseUnit loadCurrentUnit(String key, Context context) {
            return loadCurrentUnit(key, context, getUnits(), TypeUnit.TypeUnitSpeed.MillimetersPerSecond.index());
        }
        public static ArrayList<BaseUnit> getUnits() {
            return units;
        }
        public TypeUnit.TypeUnitSpeed getTypeUnit() { return typeUnit; }

    }
    //---------------------------------------------------------------------------------

    //--------------------------------- Weight --------------------------------------
    public static UnitWeight Gramme = new UnitWeight
            (R.string.name_unit_gramme, R.string.unit_gramme,
                    new InternalConverterUnit(), TypeUnit.ClassUnit.Metric,
                    TypeUnit.TypeUnitWeight.Gramme, 4);
    /**
     * Weight factors are in grams, the no-argument unit above and the group default. Kilogramme is
     * 1000 and Ton below is 1,000,000.
     */
    public static UnitWeight Kilogramme = new UnitWeight
            (R.string.name_unit_kilogramme, R.string.unit_kilogramme,
                    new InternalConverterUnit(1000.0), TypeUnit.ClassUnit.Metric,
                    TypeUnit.TypeUnitWeight.Kilogram, 3);
    public static UnitWeight Ton = new UnitWeight
            (R.string.name_unit_ton, R.string.unit_ton,
                    new InternalConverterUnit(1000000.0), TypeUnit.ClassUnit.Metric,
                    TypeUnit.TypeUnitWeight.Ton, 2);
    public static UnitWeight Gran = new UnitWeight
            (R.string.name_unit_gran, R.string.unit_gran,
                    new InternalConverterUnit(0.06479891148196536), TypeUnit.ClassUnit.Imperial,
                    TypeUnit.TypeUnitWeight.Gran, 4);
    /**
     * Imperial weights keep the same gram base, so converting between any two weight units passes
     * through grams.
     */
    public static UnitWeight Ounce = new UnitWeight
            (R.string.name_unit_ounce, R.string.unit_ounce,
                    new InternalConverterUnit(28.3495), TypeUnit.ClassUnit.Imperial,
                    TypeUnit.TypeUnitWeight.Ounce, 2);
    public static UnitWeight Pound = new UnitWeight
            (R.string.name_unit_pound, R.string.unit_pound,
                    new InternalConverterUnit(453.592), TypeUnit.ClassUnit.Imperial,
                    TypeUnit.TypeUnitWeight.Pound, 3);


    /**
     * Weight group, whose default is Gramme.
     */
    public static class UnitWeight extends BaseUnit {
        private static ArrayList<BaseUnit> units = new ArrayList<>();

        private TypeUnit.TypeUnitWeight typeUnit;

        UnitWeight(int nameId, int unitId, InternalConverterUnit converter,
                   TypeUnit.ClassUnit classUnit, TypeUnit.TypeUnitWeight type, int count) {

            super(nameId, unitId, TypeUnit.GroupType.Weight, classUnit, converter, count);

            this.typeUnit = type;
            units.add(this);
            Units.allUnits.add(this);
        }

        @Override
        protected int getAbstractType() { return typeUnit.index(); }

        @Override
        public BaseUnit loadCurrentUnit(String key, Context context) {
            return loadCurrentUnit(key, context, getUnits(), TypeUnit.TypeUnitWeight.Gramme.index());
        }
        public static ArrayList<BaseUnit> getUnits() {
            return units;
        }
        public TypeUnit.TypeUnitWeight getTypeUnit() { return typeUnit; }

    }
    //---------------------------------------------------------------------------------

    //--------------------------------- Energy --------------------------------------
    public static UnitEnergy Joule = new UnitEnergy
            (R.string.name_unit_joule, R.string.unit_joule, new InternalConverterUnit(),
                    TypeUnit.ClassUnit.Metric, TypeUnit.TypeUnitEnergy.Joule, 4);

    /**
     * Energy factors are in joules, the no-argument unit above and the group default.
     */
    public static UnitEnergy FootPound = new UnitEnergy
            (R.string.name_unit_foot_pound, R.string.unit_foot_pound, new InternalConverterUnit(1.3558182227392408),
                    TypeUnit.ClassUnit.Imperial, TypeUnit.TypeUnitEnergy.Foot_Pound, 4);


    /**
     * Energy group, whose default is Joule.
     */
    public static class UnitEnergy extends BaseUnit {
        private static ArrayList<BaseUnit> units = new ArrayList<>();

        private TypeUnit.TypeUnitEnergy typeUnit;

        UnitEnergy(int nameId, int unitId, InternalConverterUnit converter,
                   TypeUnit.ClassUnit classUnit, TypeUnit.TypeUnitEnergy type, int count) {

            super(nameId, unitId, TypeUnit.GroupType.Energy, classUnit, converter, count);

            this.typeUnit = type;
            units.add(this);
            Units.allUnits.add(this);
        }

        @Override
        protected int getAbstractType() { return typeUnit.index(); }

        @Override
        public BaseUnit loadCurrentUnit(String key, Context context) {
            return loadCurrentUnit(key, context, getUnits(), TypeUnit.TypeUnitEnergy.Joule.index());
        }
        public static ArrayList<BaseUnit> getUnits() {
            return units;
        }
        public TypeUnit.TypeUnitEnergy getTypeUnit() { return typeUnit; }

    }
    //---------------------------------------------------------------------------------

    //--------------------------------- Temperature --------------------------------------------
    public static UnitTemperature Celsius = new UnitTemperature
            (R.string.name_unit_celsius, R.string.unit_celsius, new InternalConverterUnit(),
                    TypeUnit.TypeUnitTemperature.Celsius,4);

    /**
     * An offset conversion against Celsius, done through overrides. For example,
     * convertFromDefault(100) = 900/5 + 32 = 212, and convertToDefault(212) = 180·5/9 = 100.
     */
    public static UnitTemperature Fahrenheit = new UnitTemperature
            (R.string.name_unit_fahrenheit, R.string.unit_fahrenheit, new InternalConverterUnit()
            {
                @Override
                public double convertFromDefault(double value) {
                    return (value * 9) / 5 + 32;
                }

                @Override
                public double convertToDefault(double fromValue) {
                    return  (fromValue - 32) * 5 / 9;
                }
            }, TypeUnit.TypeUnitTemperature.Fahrenheit, 4);

    /**
     * Adds a pure offset to Celsius: 0 becomes 273.15, and convertToDefault(273.15) returns 0.
     */
    public static UnitTemperature Kelvin = new UnitTemperature
            (R.string.name_unit_kelvin, R.string.unit_kelvin, new InternalConverterUnit()
            {
                @Override
                public double convertFromDefault(double value) {
                    return  value + 273.15;
                }

                @Override
                public double convertToDefault(double value) {
                    return value - 273.15;
                }
            }, TypeUnit.TypeUnitTemperature.Kelvin, 4);

    /**
     * Temperature group. The constructor fixes ClassUnit.Universal, and Celsius is both the base
     * of the overrides and the default index.
     */
    public static class UnitTemperature extends BaseUnit {
        private static ArrayList<BaseUnit> units = new ArrayList<>();
        private TypeUnit.TypeUnitTemperature typeUnit;

        UnitTemperature(int nameId, int unitId, InternalConverterUnit converter,
                 TypeUnit.TypeUnitTemperature type, int count) {
            super(nameId, unitId, TypeUnit.GroupType.Temperature,
                    TypeUnit.ClassUnit.Universal, converter, count);

            this.typeUnit = type;
            units.add(this);
            Units.allUnits.add(this);
        }
        @Override
        protected int getAbstractType() { return typeUnit.index(); }

        @Override
        public BaseUnit loadCurrentUnit(String key, Context context) {
            return loadCurrentUnit(key, context, getUnits(), TypeUnit.TypeUnitTemperature.Celsius.index());
        }
        public static ArrayList<BaseUnit> getUnits() {
            return units;
        }
        public TypeUnit.TypeUnitTemperature getTypeUnit() {
            return typeUnit;
        }
    }
    //---------------------------------------------------------------------------------

    //--------------------------------- Acceleration --------------------------------------
    private static final double GRAVITY_EARTH = 9.80665;

    /**
     * Acceleration factors are in millimetres per second squared, which is this no-argument unit
     * and the group default. Centimetres per second squared below is 10.
     */
    public static UnitAcceleration MillimetersPerSecondSquared = new UnitAcceleration
            (R.string.name_unit_millimeter_per_square_second,
                    R.string.unit_millimeter_per_square_second, new InternalConverterUnit(),
                    TypeUnit.ClassUnit.Metric, TypeUnit.TypeUnitAcceleration.MillimeterPerSecondSquared, 1);

    public static UnitAcceleration CentimetersPerSecondSquared = new UnitAcceleration
            (R.string.name_unit_centimeter_per_square_second,
                    R.string.unit_centimeter_per_square_second, new InternalConverterUnit(10.0),
                    TypeUnit.ClassUnit.Metric, TypeUnit.TypeUnitAcceleration.CentimetersPerSecondSquared, 2);

    public static UnitAcceleration InchPerSecondSquared = new UnitAcceleration
            (R.string.name_unit_inch_per_square_second,
                    R.string.unit_inch_per_square_second, new InternalConverterUnit(25.4000508001016),
                    TypeUnit.ClassUnit.Imperial, TypeUnit.TypeUnitAcceleration.InchPerSecondSquared, 2);

    public static UnitAcceleration FootPerSecondSquared = new UnitAcceleration
            (R.string.name_unit_foot_per_square_second,
                    R.string.unit_foot_per_square_second, new InternalConverterUnit(304.8000831494627),
                    TypeUnit.ClassUnit.Imperial, TypeUnit.TypeUnitAcceleration.FootPerSecondSquared, 3);

    /**
     * 9806.65 equals 1000·GRAVITY_EARTH, which is standard gravity expressed in mm/s², with a
     * count of 6.
     */
    public static UnitAcceleration G = new UnitAcceleration
            (R.string.name_unit_free_fall, R.string.unit_free_fall, new InternalConverterUnit(9806.65),
                    TypeUnit.ClassUnit.Universal, TypeUnit.TypeUnitAcceleration.G, 6);

    /**
     * Acceleration group, whose default is MillimetersPerSecondSquared.
     */
    public static class UnitAcceleration extends BaseUnit {
        private static ArrayList<BaseUnit> units = new ArrayList<>();
        private TypeUnit.TypeUnitAcceleration typeUnit;

        UnitAcceleration(int nameId, int unitId, InternalConverterUnit converter,
                   TypeUnit.ClassUnit classUnit, TypeUnit.TypeUnitAcceleration type, int count) {
            super(nameId, unitId, TypeUnit.GroupType.Acceleration,
                    classUnit, converter, count);

            this.typeUnit = type;
            units.add(this);
            Units.allUnits.add(this);
        }
        @Override
        protected int getAbstractType() { return typeUnit.index(); }

        @Override
        public BaseUnit loadCurrentUnit(String key, Context context) {
            return loadCurrentUnit(key, context, getUnits(), TypeUnit.TypeUnitAcceleration.MillimeterPerSecondSquared.index());
        }
        public static ArrayList<BaseUnit> getUnits() {
            return units;
        }
        public TypeUnit.TypeUnitAcceleration getTypeUnit() {
            return typeUnit;
        }
    }
    //---------------------------------------------------------------------------------

    //--------------------------------- Jerk --------------------------------------
    public static UnitJerk MillimetersPerSecondCube = new UnitJerk
            (R.string.name_unit_millimeter_per_square_cube,
                    R.string.unit_millimeter_per_square_cube, new InternalConverterUnit(),
                    TypeUnit.ClassUnit.Metric, TypeUnit.TypeUnitJerk.MillimeterPerSecondCube, 1);


    /**
     * Jerk group with a single registered unit, which is also its default.
     */
    public static class UnitJerk extends BaseUnit {
        private static ArrayList<BaseUnit> units = new ArrayList<>();
        private TypeUnit.TypeUnitJerk typeUnit;

        UnitJerk(int nameId, int unitId, InternalConverterUnit converter,
                   TypeUnit.ClassUnit classUnit, TypeUnit.TypeUnitJerk type, int count) {
            super(nameId, unitId, TypeUnit.GroupType.Jerk,
                    classUnit, converter, count);

            this.typeUnit = type;
            units.add(this);
            Units.allUnits.add(this);
        }
        @Override
        protected int getAbstractType() { return typeUnit.index(); }

        @Override
        public BaseUnit loadCurrentUnit(String key, Context context) {
            return loadCurrentUnit(key, context, getUnits(), TypeUnit.TypeUnitJerk.MillimeterPerSecondCube.index());
        }
        public static ArrayList<BaseUnit> getUnits() {
            return units;
        }
        public TypeUnit.TypeUnitJerk getTypeUnit() {
            return typeUnit;
        }
    }
    //---------------------------------------------------------------------------------

    public static ArrayList<BaseUnit> getUnits(TypeUnit.ClassUnit classUnit) {
        // Builds a fresh list on each call by comparing index() values of the measuring system.
        // The result keeps allUnits order and is empty when no registered unit matches.
        ArrayList<BaseUnit> ret = new ArrayList<>();
        // Walks the shared registry, so UnitUniversal, which is never added there, cannot appear
        // even for ClassUnit.Universal.
        for (BaseUnit unit : allUnits)
            if (classUnit.index() == unit.getClassUnit().index())
                ret.add(unit);
        return ret;
    }

    /**
     * Builds a fresh list of every registered unit whose group index matches. Because a group's
     * constants register contiguously, this returns the same units in the same order as that
     * group's own getUnits, but as a separate list.
     */
    public static ArrayList<BaseUnit> getUnits(TypeUnit.GroupType groupType) {
        ArrayList<BaseUnit> ret = new ArrayList<>();
        // GroupType.None yields an empty list, since its only unit, UnitUniversal, is never
        // registered in allUnits.
        for (BaseUnit unit : allUnits)
            if (groupType.index() == unit.getGroupTypeUnit().index())
                ret.add(unit);
        return ret;
    }

    /**
     * Returns the live shared list rather than a copy, so changes made through it affect both
     * getUnits overloads.
     */
    public static ArrayList<BaseUnit> getAllUnits() { return allUnits; }
}
