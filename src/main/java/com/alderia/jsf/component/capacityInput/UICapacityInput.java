/*
 * Input component whose value is a BigInteger byte count, with unit codes 2 to 4 used as powers of
 * 1024 for MB, GB and TB. It converts the value into two-decimal display numbers and picks a
 * display unit by magnitude. It keeps the user's last chosen unit across requests through
 * saveState and restoreState. maxCapacity, disabled and immediate come from either a value binding
 * or a local field, and immediate decides the phase in which action events are delivered.
 */
package com.alderia.jsf.component.capacityInput;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.event.ActionEvent;
import javax.faces.event.FacesEvent;
import javax.faces.event.PhaseId;

public class UICapacityInput extends UIInput {

    // 以下单位为页面显示单位
    // megabytes 兆byte
    public static final int UNIT_MEGABYTE = 2;
    /* gigabytes 千兆byte */
    public static final int UNIT_GIGABYTE = 3;
    /* terabytes 兆兆byte */
    public static final int UNIT_TERABYTE = 4;

    //以下为实际存储单位byte
    public static final BigInteger ONE_MEGABYTE = new BigInteger("1048576");
    /**
     * Each ONE_ constant equals 1024 raised to its unit code, e.g. 1024^3 = 1073741824 for
     * UNIT_GIGABYTE.
     */
    public static final BigInteger ONE_GIGABYTE = new BigInteger("1073741824");
    public static final BigInteger ONE_TERABYTE =
            new BigInteger("1099511627776");

    //小数点，大数除以小数缺省是精确的，但会有异常
    public static final int SCALE = 2;

    /**
     * Anything below 1 GB, zero included, gives MB, and anything below 1 TB gives GB. For example,
     * 1610612736 bytes gives GB.
     */
    public int getSizeUnit() {
        BigInteger bigCapacity = (BigInteger) getValue();

        if (bigCapacity.compareTo(UICapacityInput.ONE_GIGABYTE) == -1) {
            return UICapacityInput.UNIT_MEGABYTE;
        } else if (bigCapacity.compareTo(UICapacityInput.ONE_TERABYTE) == -1) {
            return UICapacityInput.UNIT_GIGABYTE;
        } else
            return UICapacityInput.UNIT_TERABYTE;
    }

    //指定单位的size
    public double getSizeNumber(BigInteger size, int capacityUnit) {
        // Dividing with ROUND_FLOOR at two decimals truncates rather than rounds, e.g. 1073741823
        // bytes in unit 3 gives 0.99, not 1.00.
        BigDecimal bigCapacity = new BigDecimal(size);
        BigDecimal numberPow =
                new BigDecimal(new BigInteger("1024").pow(capacityUnit));

        return bigCapacity.divide(numberPow, SCALE, BigDecimal.ROUND_FLOOR)
                .doubleValue();

    }

    //实际数值指定后单位的size
    public double getSizeNumber(int capacityUnit) {
        BigDecimal bigCapacity = new BigDecimal((BigInteger) getValue());
        BigDecimal numberPow =
                new BigDecimal(new BigInteger("1024").pow(capacityUnit));

        return bigCapacity.divide(numberPow, SCALE, BigDecimal.ROUND_FLOOR)
                .doubleValue();

    }

    /**
     * Returns the label for a unit code and falls back to "MB" for codes not in unitItems.
     */
    public String getCapacityUnitAsString(int capacityUnit) {
        for (int i = 0; i < unitItems.length; i++) {
            if (((Integer) unitItems[i][0]).intValue() == capacityUnit) {
                return (String) unitItems[i][1];
            }
        }
        return "MB";
    }

    /**
     * The renderer validates submitted units against these pairs when the component has no
     * children, so they must match the default options the renderer writes.
     */
    public final Object[][] unitItems =
            new Object[][] {
                    { new Integer(UICapacityInput.UNIT_MEGABYTE), "MB" },
                    { new Integer(UICapacityInput.UNIT_GIGABYTE), "GB" },
                    { new Integer(UICapacityInput.UNIT_TERABYTE), "TB" } };

    //按byte计算大小
    private int capacityUnit = UICapacityInput.UNIT_GIGABYTE;
    private Object value;
    private String capacityClass;
    private String unitClass;
    private Object maxCapacity;
    private boolean disabled;

    private boolean immediate;

    /**
     * This is the unit set by the last decode, GB until then; it decides both the displayed number
     * and which option is selected.
     */
    public int getCapacityUnit() {
        return capacityUnit;
    }

    public void setCapacityUnit(int newValue) {
        this.capacityUnit = newValue;

    }

    /**
     * A null value reads as zero, so the size arithmetic and BigInteger casts never see null.
     */
    public Object getValue() {
        Object value = super.getValue();
        if (value == null) {
            return BigInteger.ZERO;
        }
        return value;
    }

    /**
     * A locally set value takes precedence over the binding, and zero is returned when there is
     * neither. Callers cast the result to BigInteger, so a local value must be one too.
     */
    public Object getMaxCapacity() {
        if (maxCapacity != null) {
            return maxCapacity;
        }
        ValueBinding vb = getValueBinding("maxCapacity");
        if (vb != null)
            return (BigInteger) vb.getValue(getFacesContext());
        else
            return BigInteger.ZERO;
    }

    /**
     * Unlike maxCapacity, the binding takes precedence here; its result is unboxed, so it must
     * yield a non-null Boolean.
     */
    public boolean getDisabled() {
        ValueBinding vb = this.getValueBinding("disabled");
        if (vb != null) {
            return (Boolean) vb.getValue(getFacesContext());
        } else {
            return this.disabled;
        }
    }

    public boolean isImmediate() {
        ValueBinding vb = this.getValueBinding("immediate");
        if(vb != null){
          return (Boolean)vb.getValue(getFacesContext());
        }else {
          return this.immediate;
        }
    }

    public void setMaxCapacity(Object maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    public void setCapacityClass(String capacityClass) {
        this.capacityClass = capacityClass;
    }

    public void setUnitClass(String unitClass) {
        this.unitClass = unitClass;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setImmediate(boolean immediate){
      this.immediate = immediate;
    }

    public String getFamily() {
        return COMPONENT_FAMILY;
    }

    public String getCapacityClass() {
        return capacityClass;
    }

    public String getUnitClass() {
        return unitClass;
    }

    public static final String COMPONENT_TYPE =
            "com.alderia.jsf.CapacityInput";

    public static final String COMPONENT_FAMILY = "javax.faces.Input";

    public UICapacityInput() {
        setRendererType(COMPONENT_TYPE);
    }

    /**
     * The slot order is a contract with restoreState, which reads the same indices back with
     * matching casts.
     */
    public Object saveState(FacesContext context) {
        Object values[] = new Object[8];
        values[0] = super.saveState(context);
        values[1] = new Integer(capacityUnit);
        values[2] = capacityClass;
        values[3] = unitClass;
        values[4] = maxCapacity;
        values[5] = new Boolean(disabled);
        values[6] = new Boolean(immediate);
        values[7] =value;
        return values;
    }

    public void restoreState(FacesContext context, Object state) {
        Object values[] = (Object[]) state;
        super.restoreState(context, values[0]);
        capacityUnit = ((Integer) values[1]).intValue();
        capacityClass = (String) values[2];
        unitClass = (String) values[3];
        maxCapacity = values[4];
        disabled = (Boolean) values[5];
        immediate = (Boolean) values[6];
        value = values[7];
    }

    /**
     * Action events are moved to apply-request-values when immediate and to invoke-application
     * otherwise; other events keep their phase.
     */
    public void queueEvent(FacesEvent e) {
        if (e instanceof ActionEvent) {
            if (isImmediate()) {
                e.setPhaseId(PhaseId.APPLY_REQUEST_VALUES);
            } else {
                e.setPhaseId(PhaseId.INVOKE_APPLICATION);
            }
        }
        super.queueEvent(e);
        
    }

}
