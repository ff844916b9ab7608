// Stand-in for the measurement engine's upload component.
package app.measurement;

public final class UploadComponent extends Component {
    public UploadComponent(MeasurementManager manager) {
        super(manager);
    }
}
